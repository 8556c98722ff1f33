// Stand-in for B4A's B4AException (anywheresoftware.b4a.objects.B4AException): the wrapped exception handed to Application_Error.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
