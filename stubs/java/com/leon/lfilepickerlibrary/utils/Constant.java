/* Stand-in for LFilePicker (com.leon.lfilepickerlibrary): the key of the result. */
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** The chosen paths, an ArrayList<String> extra of the result intent. */
    public static final String RESULT_INFO = "paths";
}
