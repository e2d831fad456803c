// Stand-in for App Inventor's SimpleFunction annotation.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
    String description() default "";
}
