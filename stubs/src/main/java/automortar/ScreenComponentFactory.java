// Stand-in for automortar's automortar.ScreenComponentFactory (not served by any registry): a
// screen that builds its own component from its parent's.
package automortar;

public interface ScreenComponentFactory<T> {
    Object createComponent(T dependency);
}
