// Replacement for the SearchView library's back-button callback (name and spelling as the app uses them).
package scut.carson_ho.searchview;

public interface bCallBack {
    void BackAciton();
}
