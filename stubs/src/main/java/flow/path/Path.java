// Stand-in for flow-path's flow.path.Path (not served by any registry): the base class of the
// screens kept in a Flow history.
package flow.path;

public abstract class Path {
}
