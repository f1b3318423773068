// Stand-in (small working replacement) for the B4A runtime class httputils2service, written for this project.
package anywheresoftware.b4a.samples.httputils2;

/** The HttpUtils2 service module; the callers only declare fields of this type, so it is empty. */
public class httputils2service {
}
