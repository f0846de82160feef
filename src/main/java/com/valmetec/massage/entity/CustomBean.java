/*
 * Declares an empty class with no fields or methods and no superclass beyond Object.
 */
package com.valmetec.massage.entity;

public class CustomBean {
}
