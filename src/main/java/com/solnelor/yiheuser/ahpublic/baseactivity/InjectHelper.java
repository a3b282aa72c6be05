/*
 * Reads the int from the AhView annotation on an object's runtime class. A missing annotation
 * becomes a checked Exception with a fixed message.
 */
package com.solnelor.yiheuser.ahpublic.baseactivity;

public class InjectHelper {
    public static int injectObject(Object handler) throws Exception {
        Class<?> handlerType = handler.getClass();
        //inject ContentView
        AhView contentView = handlerType.getAnnotation(AhView.class);
        // Only the handler's own class counts: AhView is not @Inherited, so an annotation on a
        // superclass is not found. A null handler fails earlier with a NullPointerException.
        if (contentView != null) {
            try {
                return contentView.value();
            } catch (Throwable e) {
                throw new Exception("No injection layout");
            }
        }else{
            throw new Exception("No injection layout");
        }
    }

}
