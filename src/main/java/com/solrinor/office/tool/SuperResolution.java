/*
 * Declares the SuperResolution type, which has no fields or methods.
 */
package com.solrinor.office.tool;

public class SuperResolution {
}
