// Stand-in for AndroidX's FragmentActivity (androidx.fragment.app.FragmentActivity): a type only, which the served Task code tests activities against before it falls back to a plain Activity (Task.addOnCompleteListener(Activity, ...)).
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
