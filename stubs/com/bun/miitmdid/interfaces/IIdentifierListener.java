// Stand-in for MSA OAID (device-id SDK, not served): only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}
