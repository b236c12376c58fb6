// Tient lieu de ViewPager.OnPageChangeListener (bibliothèque de support Android).
package android.support.v4.view;

public interface ce {

    /** La page défile. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** Une page est choisie. */
    void a(int position);

    /** L'état du défilement change. */
    void b(int state);
}
