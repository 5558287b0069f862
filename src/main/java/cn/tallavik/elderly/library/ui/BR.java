/*
 * Empty class in this package; it declares no fields or methods.
 */
package cn.tallavik.elderly.library.ui;

public class BR {
}
