// Stand-in for App Inventor's UsesLibraries annotation.
package com.google.appinventor.components.annotations;

public @interface UsesLibraries {
    String libraries() default "";
}
