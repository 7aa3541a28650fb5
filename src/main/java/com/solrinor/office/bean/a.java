/*
 * Declares an empty public class with no fields or methods.
 */
package com.solrinor.office.bean;

public class a {
}
