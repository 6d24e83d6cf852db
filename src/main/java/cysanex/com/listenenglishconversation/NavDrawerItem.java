/*
 * An empty class that declares no fields, constructors or methods.
 */
package cysanex.com.listenenglishconversation;

public class NavDrawerItem {
}
