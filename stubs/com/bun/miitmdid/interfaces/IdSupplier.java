// Stand-in for the device-identifier SDK's supplier: not the SDK.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    /**
     * Only getOAID is declared here; the SDK's supplier also has isSupported, getVAID and getAAID.
     */
    String getOAID();
}
