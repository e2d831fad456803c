// Stand-in for App Inventor's DesignerComponent annotation (the elements the extensions use).
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
    int version() default 1;
    String description() default "";
    ComponentCategory category() default ComponentCategory.EXTENSION;
    boolean nonVisible() default false;
    String iconName() default "";
}
