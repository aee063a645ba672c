/*
 * The presenter checks only for IMMEDIATE; both other modes open the scanner.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

/** How an offer is used: at once, or from a scanned QR code (and NFC tag). */
public enum ActivationMode {
    IMMEDIATE,
    QR_CODE,
    NFC_AND_QR_CODE
}
