package com.lanmenex.aquarium;

/**
 * Plain holder of five public strings. All of them start as null.
 */
final public class StringHolder {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
}
