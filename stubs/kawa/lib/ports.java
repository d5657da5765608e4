// Stand-in for the Scheme runtime's ports: the output port is the process's standard output.
package kawa.lib;

public class ports
{
  public static void display(Object value) {
    // The value's toString goes to System.out here; Kawa's display writes Scheme's printed form to
    // the current output port.
    System.out.print(value);
  }

  public static void forceOutput() {
    System.out.flush();
  }
}
