// Stand-in for the MSA OAID SDK's IIdentifierListener (not the real SDK): told the ids when the
// SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
