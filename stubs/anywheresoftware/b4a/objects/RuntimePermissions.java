// Stand-in for B4A's RuntimePermissions (anywheresoftware.b4a.objects.RuntimePermissions): the game only creates one and asks for no dangerous permission, so it has no members.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
