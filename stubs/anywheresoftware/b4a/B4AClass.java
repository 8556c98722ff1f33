// Stand-in for B4A's B4AClass: the base of the classes generated from B4A class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getBA() {
            return ba;
        }

        public BA getActivityBA() {
            return ba;
        }
    }
}
