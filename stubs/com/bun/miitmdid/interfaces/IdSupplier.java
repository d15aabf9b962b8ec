// Stand-in for the MSA OAID SDK's IdSupplier (not the real SDK): the device's ids and whether the
// device supports and allows them.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
