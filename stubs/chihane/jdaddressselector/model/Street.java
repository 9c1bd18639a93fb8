// Stand-in for JDAddressSelector 1.1.x (chihane.jdaddressselector): one address level.
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
