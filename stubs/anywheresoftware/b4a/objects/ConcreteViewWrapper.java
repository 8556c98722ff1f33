// Stand-in for B4A's ConcreteViewWrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper): a ViewWrapper over any existing View (the views labelsextra wraps, designer script views).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
