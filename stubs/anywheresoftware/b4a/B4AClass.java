// Stand-in (small working replacement) for the B4A runtime class B4AClass, written for this project.
package anywheresoftware.b4a;

/** A B4A class module instance. */
public interface B4AClass {
    BA getActivityBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
