package com.lanmenex.aquarium;

/**
 * One recommended app: its package name, title, summary, icon URL and page. All start as null.
 */
final public class StringHolder {
    public String packageName;
    public String title;
    public String summary;
    public String iconUrl;
    public String pageUrl;
}
