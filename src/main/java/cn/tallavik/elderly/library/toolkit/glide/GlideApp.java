/*
 * Declares an empty final class in this package with no members.
 */
package cn.tallavik.elderly.library.toolkit.glide;

public final class GlideApp {
}
