// Stand-in for the B4X AdsHelper class (raldadex.minegames.adshelper, AdMob UMP consent): consent is not required here and there is no consent form; the status is "UNKNOWN" until consent information is requested, then "NOT_REQUIRED".
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.adshelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** One of the UMP consent statuses: UNKNOWN, REQUIRED, NOT_REQUIRED, OBTAINED. */
    public String _consentstatus = "";

    public String _class_globals() throws Exception {
        _consentstatus = "UNKNOWN";
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public String _getconsentstatus() throws Exception {
        return _consentstatus;
    }

    /** No consent form exists. */
    public boolean _getconsentformavailable() throws Exception {
        return false;
    }

    /** Completes with True: the information says consent is not required. Reset forgets the earlier answer first. */
    public Common.ResumableSubWrapper _requestconsentinformation(boolean _reset) throws Exception {
        ResumableSub_RequestConsentInformation rsub = new ResumableSub_RequestConsentInformation(this, _reset);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_RequestConsentInformation extends BA.ResumableSub {
        adshelper parent;
        boolean _reset;

        public ResumableSub_RequestConsentInformation(adshelper parent, boolean _reset) {
            this.parent = parent;
            this._reset = _reset;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            if (_reset)
                parent._consentstatus = "UNKNOWN";
            parent._consentstatus = "NOT_REQUIRED";
            Common.ReturnFromResumableSub(this, true);
        }
    }

    /** Completes with False: there is no form to show. */
    public Common.ResumableSubWrapper _showconsentform() throws Exception {
        ResumableSub_ShowConsentForm rsub = new ResumableSub_ShowConsentForm(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_ShowConsentForm extends BA.ResumableSub {
        adshelper parent;

        public ResumableSub_ShowConsentForm(adshelper parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            Common.ReturnFromResumableSub(this, parent._getconsentformavailable());
        }
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
