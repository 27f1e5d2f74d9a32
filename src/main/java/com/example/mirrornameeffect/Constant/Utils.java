package com.example.mirrornameeffect.Constant;

/**
 * State shared between screens.
 */
public class Utils {
    /** The picture that ShowImageActivity shows: the one just saved, or the one picked in My Art. */
    public static String filepath;
}
