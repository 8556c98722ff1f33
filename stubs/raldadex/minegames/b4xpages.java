// Stand-in for the B4XPages library (B4XPages code module and its manager): the pages of the game share
// the one activity; each page has a root panel sized to the activity and gets the B4XPage_* events.
package raldadex.minegames;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class b4xpages {
    static class PageInfo {
        String id;
        Object page;
        B4XViewWrapper root;
        boolean created;
    }

    static final LinkedHashMap<String, PageInfo> pages = new LinkedHashMap<String, PageInfo>();
    /** The shown pages, the top one last. */
    static final ArrayList<PageInfo> stack = new ArrayList<PageInfo>();
    static BA managerBA;
    static BALayout container;

    /** Starts the manager on the activity's layout and shows the main page. */
    public static String _initialize(BA ba, BALayout layout, Object mainPage) throws Exception {
        managerBA = ba;
        container = layout;
        if (!pages.containsKey("MainPage"))
            _addpage(ba, "MainPage", mainPage);
        for (PageInfo pi : pages.values()) {
            if (((View) pi.root.getObject()).getParent() != null)
                ((android.view.ViewGroup) ((View) pi.root.getObject()).getParent()).removeView(((View) pi.root.getObject()));
            layout.addView(((View) pi.root.getObject()), new BALayout.LayoutParams(0, 0, layout.getWidth(), layout.getHeight()));
        }
        if (stack.isEmpty())
            _showpage(ba, "MainPage");
        return "";
    }

    public static String _addpage(BA ba, String id, Object page) {
        PageInfo pi = new PageInfo();
        pi.id = id;
        pi.page = page;
        BALayout root = new BALayout(ba.context);
        root.setVisibility(View.GONE);
        pi.root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root);
        pages.put(id, pi);
        if (container != null)
            container.addView(root, new BALayout.LayoutParams(0, 0, container.getWidth(), container.getHeight()));
        return "";
    }

    public static Object _getpage(BA ba, String id) {
        PageInfo pi = pages.get(id);
        return pi == null ? null : pi.page;
    }

    public static String _showpage(BA ba, String id) throws Exception {
        PageInfo pi = pages.get(id);
        if (pi == null) {
            Common.LogImpl("", "B4XPages: page not found: " + id, 0);
            return "";
        }
        PageInfo top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top == pi)
            return "";
        stack.remove(pi);
        stack.add(pi);
        show(top, pi);
        return "";
    }

    public static String _closepage(BA ba, Object page) throws Exception {
        PageInfo top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top == null || top.page != page || stack.size() < 2)
            return "";
        stack.remove(top);
        show(top, stack.get(stack.size() - 1));
        return "";
    }

    private static void show(PageInfo from, PageInfo to) throws Exception {
        if (from != null) {
            raise(from, "B4XPage_Disappear");
            ((View) from.root.getObject()).setVisibility(View.GONE);
        }
        View root = (View) to.root.getObject();
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        Activity a = managerBA.getActivity();
        if (a != null)
            a.setTitle(to.id.equals("MainPage") ? a.getApplicationInfo().loadLabel(a.getPackageManager()) : to.id);
        if (!to.created && container.getWidth() > 0)
            create(to);
        if (to.created)
            raise(to, "B4XPage_Appear");
    }

    private static void create(PageInfo pi) {
        pi.created = true;
        raise(pi, "B4XPage_Created", pi.root);
    }

    /** Raises a page event on the page, and logs it as B4XPages does with LogEvents on. */
    private static void raise(PageInfo pi, String event, Object... args) {
        // Every event is logged here, with no switch to turn it off. B4XPages logs page events
        // only while the manager's LogEvents is set.
        BA.Log(event + " [" + pi.id + "]");
        if (args.length == 0)
            Common.CallSubNew(managerBA, pi.page, event);
        else if (args.length == 1)
            Common.CallSubNew2(managerBA, pi.page, event, args[0]);
        else
            Common.CallSubNew3(managerBA, pi.page, event, args[0], args[1]);
    }

    /** The activity's size changed: every root follows it; the top page is created now or gets B4XPage_Resize. */
    public static void _activity_resize(int width, int height) {
        if (container == null)
            return;
        for (PageInfo pi : pages.values())
            ((View) pi.root.getObject()).setLayoutParams(new BALayout.LayoutParams(0, 0, width, height));
        if (stack.isEmpty())
            return;
        PageInfo top = stack.get(stack.size() - 1);
        if (!top.created) {
            create(top);
            raise(top, "B4XPage_Appear");
        } else
            raise(top, "B4XPage_Resize", width, height);
    }

    /** The activity pauses (home key, another app, screen off): the top page disappears. */
    public static void _activity_pause() {
        // Only B4XPage_Disappear on the top page is raised here. This stub raises no
        // B4XPage_Background, which B4XPages raises when the app moves to the background.
        if (!stack.isEmpty() && stack.get(stack.size() - 1).created)
            raise(stack.get(stack.size() - 1), "B4XPage_Disappear");
    }

    /** The activity resumes: the top page appears again. */
    public static void _activity_resume() {
        // Only B4XPage_Appear on the top page is raised here. This stub raises no
        // B4XPage_Foreground, which B4XPages raises when the app returns to the foreground.
        if (!stack.isEmpty() && stack.get(stack.size() - 1).created)
            raise(stack.get(stack.size() - 1), "B4XPage_Appear");
    }

    /** The back key: asks the top page (B4XPage_CloseRequest) and closes it, or the activity for the main page. */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK || stack.isEmpty())
            return false;
        new ResumableSub_CloseRequest(stack.get(stack.size() - 1)).resume(managerBA, null);
        return true;
    }

    public static class ResumableSub_CloseRequest extends BA.ResumableSub {
        PageInfo pi;

        public ResumableSub_CloseRequest(PageInfo pi) {
            this.pi = pi;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        if (BA.subExists(pi.page, "B4XPage_CloseRequest")) {
                            Common.WaitFor("complete", ba, this, Common.CallSubNew(ba, pi.page, "B4XPage_CloseRequest"));
                            this.state = 1;
                            return;
                        }
                        close();
                        break;
                    case 1:
                        this.state = -1;
                        if ((Boolean) result[0])
                            close();
                        break;
                }
            }
        }

        void close() throws Exception {
            if (stack.size() > 1)
                _closepage(managerBA, pi.page);
            else if (managerBA.getActivity() != null)
                managerBA.getActivity().finish();
        }
    }
}
