package com.solrinor.office.tool;

/**
 * This class declares no fields or methods; cameraResultActivity only declares a field of this
 * type.
 */
public class PdfItextUtil {
}
