/*
 * Delivers loaded data of type T once loading finishes.
 */
package unnamed;

public interface OnLoadCompleteListener<T> {
    void onLoadComplete(T data);
}
