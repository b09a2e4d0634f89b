package com.raldador.mhttl;

/**
 * Data-binding variable ids of this module's layouts (normally generated). viewModel is the only
 * variable, so it is 1, the id every initVariableId() returns.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
