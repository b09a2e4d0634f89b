// Stand-in for MSA OAID (device-id SDK, not served): only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
