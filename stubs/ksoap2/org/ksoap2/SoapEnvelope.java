/*
 * Stand-in for the kSOAP2 client's SoapEnvelope (org.ksoap2), which no registry serves: the
 * envelope version and the SOAP 1.1 namespaces that SoapSerializationEnvelope writes.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
