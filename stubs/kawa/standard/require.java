// Stand-in for the Scheme runtime's require: the registered instance of a module class, made
// and registered on first use.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require
{
  public static Object find(String className) throws Exception {
    Object module = ModuleInfo.instanceOf(className);
    if (module == null) {
      module = Class.forName(className).getConstructor().newInstance();
      ModuleInfo.register(module);
    }
    return module;
  }
}
