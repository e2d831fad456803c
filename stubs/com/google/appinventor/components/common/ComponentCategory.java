// Stand-in for App Inventor's ComponentCategory (the one category the extensions name).
package com.google.appinventor.components.common;

public enum ComponentCategory { EXTENSION }
