/*
 * An empty public class with no fields or methods.
 */
package cn.tallavik.elderly.android.mobile;

public class BR {
}
