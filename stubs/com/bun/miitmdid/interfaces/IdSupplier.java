// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served): the identifiers of a
// supported device. The stand-in never hands one out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
