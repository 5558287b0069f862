/*
 * Declares an empty public class with no fields or methods.
 */
package cn.tallavik.elderly.library.permission;

public class BR {
}
