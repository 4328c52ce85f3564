// Stand-in for EasyFloat's SidePattern: where a dragged float settles when released.
package com.lzf.easyfloat.enums;

/**
 * Only two of EasyFloat's side patterns are declared here; the library has more, such as LEFT,
 * RIGHT and AUTO_SIDE.
 */
public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
