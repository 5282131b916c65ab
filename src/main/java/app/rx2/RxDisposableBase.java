/*
 * Empty interface that only extends t4.b, adding no members.
 */
package app.rx2;

public interface RxDisposableBase extends t4.b {

}
