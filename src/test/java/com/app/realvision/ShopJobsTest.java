/*
 * Robolectric tests that drive the shop screens of MainActivity and compare what is on screen with
 * the rows in the database: the home page and its pull to refresh, the category drill-down, View
 * All, the shop grid and list, search and product detail. Each test starts from home(), and some
 * first change data through sql(). Private helpers turn views into comparable strings: sections()
 * reads a home-style list one section at a time, slides() steps a slider's timer, image() reads
 * the Glide model from a view's tag, and pull() sends a swipe-down gesture. Expected strings are
 * tied to the database rows, so editing those rows changes these assertions.
 */
package com.app.realvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Shop home, categories, products of a category, View All, shop, search, product detail. */
public class ShopJobsTest extends AppTest {

    /** The strip, the sections (rows and grids in turn, only categories with products), the sliders, pull to refresh. */
    @Test
    public void shopHomeShowsStripSectionsAndSlidersAndLoadsAgainOnPull() {
        // Category 100 has no products, so it must get no section; the sections assertion below
        // has no "Empty Shelf". The banner adds s1.png to the slider.
        sql("INSERT INTO Category VALUES (100, 3, 'Empty Shelf', 'c5.png', 's1.png')");
        sql("INSERT INTO Banner VALUES (5, 101, 's1.png', 'offer')");
        MainActivity a = home();
        assertEquals("All Category | Grocery | Personal Care | Home Care", texts(a.findViewById(R.id.categoryRecyclerView)));
        // slides() collects file names into a sorted set, so the order is alphabetical, not the
        // order shown; five 3 s steps cover the four banners.
        assertEquals("[b1.png, b2.png, b3.png, s1.png]", slides(a.findViewById(R.id.imageSlider), 5).toString());
        // texts(null) is used as the text of the whole screen, so contains() can match one
        // section's products in a row; 150 at 10% off gives 135.00 and 700 at 12% off gives
        // 616.00, and Wheat Flour without a discount shows one price.
        assertTrue(texts(null).contains("Basmati Rice (1 kg) | 10% Off | ₹ 150.00/- | ₹ 135.00/- | BV 15 | Add to cart | "
                + "Basmati Rice (5 kg) | 12% Off | ₹ 700.00/- | ₹ 616.00/- | BV 70 | Add to cart | Wheat Flour (5 kg) | ₹ 250.00/- | BV 25"));
        // 60 at 10% off gives 54.00.
        assertTrue(texts(null).contains("Snacks | View all | Salted Chips (100 g) | ₹ 30.00/- | BV 3 | Add to cart | "
                + "Masala Peanuts (200 g) | 10% Off | ₹ 60.00/- | ₹ 54.00/- | BV 6"));
        RecyclerView list = a.findViewById(R.id.dashboardRecyclerView);
        // Rows report their adapter's item count and grids their filled cells; in this data only
        // the Staples row shows View all.
        assertEquals("[slider [b1.png, b2.png], row Staples 8 View all, strip s2.png, grid Snacks 4, slider [b3.png], "
                + "row Skin Care 4, strip s2.png, grid Hair Care 3, slider [b1.png], row Cleaning 3]", sections(list).toString());

        // SwipeRefreshLayout only starts a pull when its child cannot scroll up, so the list goes
        // back to the top first.
        list.scrollToPosition(0);
        idle();
        // Both changes come after the first load, so they can only appear if the pull reloads the
        // data.
        sql("INSERT INTO MainCategory VALUES (4, 'Toys', 'm1.png')");
        sql("UPDATE Size SET productname = 'Brown Rice' WHERE id = 1");
        pull(a.findViewById(R.id.refresh_layout));
        // The size is added to the name in brackets, so the renamed product shows as "Brown Rice
        // (1 kg)".
        waitForText("Brown Rice (1 kg)");
        assertEquals("All Category | Grocery | Personal Care | Home Care | Toys", texts(a.findViewById(R.id.categoryRecyclerView)));
        // The spinner must be off again after the reload.
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    /** "All Category" lists the main categories, a main category its categories, a category its products. */
    @Test
    public void allCategoriesLeadToTheProductsOfACategory() {
        MainActivity a = home();
        tap("All Category");
        assertEquals("All Categories", title(a));
        assertEquals("Grocery | Personal Care | Home Care", texts(a.findViewById(R.id.view_all_grid_view)));
        tap("Personal Care");
        waitForText("Hair Care");
        assertEquals("Personal Care", title(a));
        assertEquals("Skin Care | Hair Care", texts(a.findViewById(R.id.view_all_grid_view)));
        tap("Hair Care");
        waitForText("Herbal Shampoo (200 ml)");
        assertEquals("Hair Care", title(a));
        // A category screen reuses the dashboard list: one strip and one grid.
        assertEquals("[strip s2.png, grid Hair Care 3]", sections(a.findViewById(R.id.dashboardRecyclerView)).toString());
        // Here the full price uses the "Rs:" prefix and the discounted price keeps "₹"; 199 at 10%
        // off gives 179.10.
        assertTrue(texts(null).contains("Herbal Shampoo (200 ml) | 10% Off | Rs:199.00/- | ₹ 179.10/- | BV 20 | Add to cart | "
                + "Coconut Hair Oil (300 ml) | Rs:120.00/- | BV 12"));
        tap("Coconut Hair Oil (300 ml)");
        // The detail screen writes prices as "Rs." followed by the amount.
        waitForText("Rs.120.00/-");
        assertTrue(shows("Coconut Hair Oil (300 ml) | Rs.120.00/- | Description | Coconut Hair Oil, 300 ml pack."));
    }

    /** A grid shows its own products only, also in a section that held another grid before the list scrolled. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aGridShowsOnlyItsOwnProductsAfterTheListScrolls() {
        // Laundry has one product. The small screen in @Config makes the list recycle section
        // views while it scrolls.
        sql("INSERT INTO Category VALUES (106, 3, 'Laundry', 'c5.png', 's1.png')");
        sql("INSERT INTO Size(id, productid, categoryid, productname, size, mrp, discountper, BV, photo, keyword) "
                + "VALUES (90, 90, 106, 'Fabric Softener', '1 L', 140, 0, 14, 'p7.png', 'softener laundry')");
        MainActivity a = home();
        RecyclerView list = a.findViewById(R.id.dashboardRecyclerView);
        // Scrolls 150 px at a time, at most 100 times, until position 11, where the Laundry grid
        // is expected, is bound; if it never binds, the next line fails with a null holder.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(11) == null; i++) {
            list.scrollBy(0, 150);
            idle();
        }
        View laundry = list.findViewHolderForAdapterPosition(11).itemView;
        GridLayout grid = laundry.findViewById(R.id.grid_product_grid_layout);
        List<String> shown = new ArrayList<>();
        // Only VISIBLE cells are compared, so a single product must leave a single visible cell.
        for (int c = 0; c < grid.getChildCount(); c++) {
            if (grid.getChildAt(c).getVisibility() == View.VISIBLE) shown.add(text(grid.getChildAt(c), R.id.horizontal_scroll_product_item_title));
        }
        assertEquals("[Fabric Softener (1 L)]", shown.toString());
    }

    /** A category screen with more categories than fit shows, and opens, the right one after the grid scrolls. */
    @Test
    public void categoriesKeepTheirNamesWhenTheGridScrolls() {
        // Adds Shelf 10 to Shelf 69 (ids 210 to 269) under main category 3, far more than one
        // screen holds.
        for (int i = 10; i < 70; i++) sql("INSERT INTO Category VALUES (?, 3, ?, 'c5.png', 's1.png')", 200 + i, "Shelf " + i);
        // Category 269 is Shelf 69, so the Mop product shows whether the tap opened the right
        // category.
        sql("INSERT INTO Size(id, productid, categoryid, productname, size, mrp, discountper, BV, photo, keyword) "
                + "VALUES (90, 90, 269, 'Mop', '1 pc', 99, 0, 10, 'p4.png', 'mop')");
        MainActivity a = home();
        tap("All Category");
        tap("Home Care");
        waitForText("Cleaning");
        GridView grid = a.findViewById(R.id.view_all_grid_view);
        // Jumping to item 60 forces the GridView to reuse cells that were bound to earlier names.
        grid.setSelection(60);
        idle();
        assertTrue(texts(grid).endsWith("Shelf 67 | Shelf 68 | Shelf 69"));
        tap("Shelf 69");
        waitForText("Mop (1 pc)");
        assertEquals("Shelf 69", title(a));
    }

    /** A main category from the strip: its categories' products by server position (grid first), with its title. */
    @Test
    public void mainCategoryFromTheStripShowsItsProducts() {
        MainActivity a = home();
        tap("Grocery");
        waitForText("Rs:250.00/-");
        assertEquals("Grocery", title(a));
        // On this screen the grid comes before the row, the reverse of the home page.
        assertEquals("[strip s1.png, grid Staples 4, row Snacks 5]", sections(a.findViewById(R.id.dashboardRecyclerView)).toString());
        assertTrue(texts(null).contains("Basmati Rice (1 kg) | 10% Off | Rs:150.00/- | ₹ 135.00/- | BV 15"));
        // Tapping inside the parent of the "Staples" title limits the tap to that section's View
        // all button.
        tapIn(find("Staples").getParent(), "View all");
        waitForText("Sunflower Oil (1 L)");
        assertEquals("Staples", title(a));
        tap("Sunflower Oil (1 L)");
        waitForText("Rs.170.00/-");
        assertTrue(shows("Sunflower Oil (1 L) | Rs.170.00/-"));
    }

    /** View All of a home row (whole list) and of a home grid (whole grid), each opening a product. */
    @Test
    public void viewAllShowsTheWholeSectionFromARowAndFromAGrid() {
        MainActivity a = home();
        tapIn(find("Staples").getParent(), "View all");
        waitForText("Sunflower Oil (1 L)");
        assertEquals("Staples", title(a));
        // The home row held 8 products, while View All lists the whole section of 10.
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.view_all_recycler_view)).getAdapter().getItemCount());
        // 140 at 8% off gives 128.80.
        assertTrue(shows("Moong Dal (1 kg) | 8% Off | ₹ 140.00/- | Rs.128.80/- | BV 14 | Add to cart | Sugar (1 kg) | ₹ 50.00/- | BV 5"));
        tap("Toor Dal (1 kg)");
        waitForText("Rs.160.00/-");
        // Two back presses are needed: one from the product to View All, one from View All to
        // home.
        a.onBackPressed();
        a.onBackPressed();
        waitForText("Snacks");
        tapIn(find("Snacks").getParent(), "View all");
        waitForText("Roasted Makhana (100 g)");
        assertEquals("Snacks", title(a));
        // A grid's View All opens a GridView with all 5 products, though the home grid filled only
        // 4 cells.
        assertEquals(5, ((GridView) a.findViewById(R.id.view_all_grid_view)).getAdapter().getCount());
        tap("Roasted Makhana (100 g)");
        waitForText("Rs.150.00/-");
        assertTrue(shows("Roasted Makhana (100 g) | Rs.150.00/-"));
    }

    /** The shop shows every product in a grid, in a list after the list icon, and in the grid again. */
    @Test
    public void shopShowsTheProductsInAGridAndInAList() {
        MainActivity a = home();
        bottomBar(a, R.id.shopFragment);
        GridView grid = a.findViewById(R.id.view_all_grid_view);
        RecyclerView list = a.findViewById(R.id.view_all_recycler_view);
        // The shop lists all 25 products in the database.
        assertEquals(25, grid.getAdapter().getCount());
        assertTrue(texts(grid).startsWith("Basmati Rice (1 kg) | 10% Off | ₹ 150.00/- | ₹ 135.00/- | BV 15 | Add to cart | Basmati Rice (5 kg)"));
        // The list icon hides the grid; in the list the discounted price uses "Rs." instead of
        // "₹".
        click(a, R.id.imgList);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("Basmati Rice (1 kg) | 10% Off | ₹ 150.00/- | Rs.135.00/- | BV 15 | Add to cart | Basmati Rice (5 kg)"));
        click(a, R.id.imgGrid);
        assertEquals(View.GONE, list.getVisibility());
        tap("Wheat Flour (5 kg)");
        waitForText("Rs.250.00/-");
        // Without a discount the discount block is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.discountlayout).getVisibility());
        assertTrue(shows("Wheat Flour (5 kg) | Rs.250.00/- | Description | Wheat Flour, 5 kg pack."));
    }

    /** The search icon opens the search box and every product; the list follows what is typed. */
    @Test
    public void searchShowsTheProductsMatchingWhatIsTyped() throws InterruptedException {
        MainActivity a = home();
        // Opening search through the menu item should also expand the search box in the toolbar,
        // as asserted below.
        a.toolbar.getMenu().performIdentifierAction(R.id.searchFragment2, 0);
        waitForText("Sunflower Oil");
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(a.toolbar.getMenu().findItem(R.id.searchFragment2).isActionViewExpanded());
        type(a, "oil");
        // Matches the three products whose names contain "oil"; the search list shows names
        // without sizes.
        waitFor("3 oils", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Mustard Oil | 10% Off | Rs:190.00/- | Rs.171.00/- | BV 19 | Add to cart | Sunflower Oil | Rs:170.00/- | BV 17 | Add to cart | "
                + "Coconut Hair Oil | Rs:120.00/- | BV 12 | Add to cart", texts(list));
        type(a, "zzz");
        waitForText("No product found");
        // A blank query puts nothing new on screen, so the loop waits about 0.5 s with idles and
        // then checks that "No product found" stays.
        type(a, "  ");
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(shows("No product found"));
        type(a, "basmati rice");
        waitForText("Basmati Rice");
        assertEquals(2, list.getAdapter().getItemCount());
        // The 700.00 price belongs only to the 5 kg pack, so this tap picks that one of the two
        // Basmati rows.
        tap("Rs:700.00/-");
        waitForText("Basmati Rice (5 kg)");
        assertTrue(shows("Basmati Rice (5 kg) | 12% Off | Rs.700.00/- | Rs.616.00/-"));
    }

    /** A product tapped in the search list before the first search reply opens that product, whatever list came before. */
    @Test
    public void aProductTappedBeforeTheSearchRepliesOpensIt() {
        MainActivity a = home();
        bottomBar(a, R.id.shopFragment);
        click(a, R.id.imgList);
        // The shop is in list mode before search opens, and the tap lands in the search list
        // before the first search reply comes.
        leaveBeforeReply(() -> {
            a.toolbar.getMenu().performIdentifierAction(R.id.searchFragment2, 0);
            idle();
        }, () -> tapIn(a.findViewById(R.id.recyclerview), "Sunflower Oil (1 L)"));
        assertEquals(R.id.productDetailFragment, CartJobsTest.destination(a));
    }

    /** A product from the home page: title with size, discount block, description and the image pages from the server. */
    @Test
    public void productDetailShowsTheProductFromTheServer() {
        MainActivity a = home();
        tap("Basmati Rice (1 kg)");
        waitForText("Rs.135.00/-");
        assertEquals("Product Detail", title(a));
        assertTrue(shows("Basmati Rice (1 kg) | 10% Off | Rs.150.00/- | Rs.135.00/- | Description | "
                + "Basmati Rice, 1 kg pack. Quality checked and packed fresh."));
        // With a discount the single-price view is hidden and the discount block shows both
        // prices.
        assertEquals(View.GONE, a.findViewById(R.id.product_price).getVisibility());
        ViewPager pager = a.findViewById(R.id.product_images_view_pager);
        TreeSet<String> pages = new TreeSet<>();
        // Reads the image of each created pager page into a sorted set.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(image((ImageView) pager.getChildAt(i)));
        assertEquals("[p1.png, p1b.png]", pages.toString());
        assertEquals(2, ((TabLayout) a.findViewById(R.id.viewpaper_indicater)).getTabCount());
    }

    /**
     * Signs in, opens the home tab and waits until the first home product is shown, so each test
     * starts from a loaded home page.
     */
    private static MainActivity home() {
        MainActivity a = signedIn();
        bottomBar(a, R.id.homeFragment);
        waitForText("Basmati Rice (1 kg)");
        return a;
    }

    /**
     * String.valueOf turns a null title into the text "null" rather than throwing.
     */
    private static String title(MainActivity a) {
        return String.valueOf(a.toolbar.getTitle());
    }

    /**
     * Wraps an INSERT or UPDATE in SELECT COUNT(*) FROM FINAL TABLE, so the query helper rows()
     * can run it; params fill the ? placeholders in order.
     */
    private static void sql(String sql, Object... params) {
        rows("SELECT COUNT(*) FROM FINAL TABLE (" + sql + ")", params);
    }

    /**
     * setQuery with submit false changes only the text, as typing does; idle() then runs the
     * posted work.
     */
    private static void type(MainActivity a, String text) {
        ((SearchView) a.toolbar.getMenu().findItem(R.id.searchFragment2).getActionView()).setQuery(text, false);
        idle();
    }

    /** Each section of a home-style list: slider pages, strip image, row or grid with its title, products and View All. */
    private static List<String> sections(RecyclerView list) {
        // Gives one entry per adapter position, in order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for positions that are not bound, so
            // each position is scrolled into view first.
            list.scrollToPosition(i);
            idle();
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView row = v.findViewById(R.id.horizontal_scroll_layout_recycler_view);
            GridLayout grid = v.findViewById(R.id.grid_product_grid_layout);
            // The checks go from the most specific view type to the least: a slider, a bare image
            // strip, a view with a horizontal list, and otherwise a grid. A view with none of
            // these fails on the null grid.
            if (v instanceof SliderView) out.add("slider " + slides(v, 3));
            else if (v instanceof ImageView) out.add("strip " + image((ImageView) v));
            else if (row != null) out.add("row " + texts(v.findViewById(R.id.tvTitle)) + " " + row.getAdapter().getItemCount()
                    + (v.findViewById(R.id.btnViewAll).getVisibility() == View.VISIBLE ? " View all" : ""));
            else {
                // Counts the cells whose title has text, so empty cells are left out of the count.
                int filled = 0;
                for (int c = 0; c < grid.getChildCount(); c++)
                    if (texts(grid.getChildAt(c).findViewById(R.id.horizontal_scroll_product_item_title)).length() > 0) filled++;
                out.add("grid " + texts(v.findViewById(R.id.grid_product_layout_title)) + " " + filled);
            }
        }
        return out;
    }

    /** The images a slider shows over n pages (3 s each). */
    private static TreeSet<String> slides(View slider, int n) {
        // Reads the image in child 0 after each 3 s step of main-looper time; repeated pages
        // collapse in the set.
        TreeSet<String> out = new TreeSet<>();
        for (int i = 0; i < n; i++) {
            out.add(image((ImageView) ((ViewGroup) slider).getChildAt(0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return out;
    }

    /** The file name of the image the app asked Glide to show in the view. */
    private static String image(ImageView view) {
        // Reads the private "model" field of the object Glide keeps under its view-target tag,
        // then keeps what follows the last '/'; with no '/', lastIndexOf gives -1 and the whole
        // string is kept.
        String url = String.valueOf(field(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model"));
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** A pull down on the list; Robolectric runs the spinner animation but not the end-of-animation call a draw pass makes. */
    private static void pull(SwipeRefreshLayout layout) {
        // The finger goes down at y 10, moves in 30 px steps to 1200 over 1.2 s, and lifts at 1.3
        // s; the idle then lets the spinner animation run.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1200; y += 30) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            // Calls View.onAnimationEnd through reflection on the private circle view, because a
            // draw pass would make this call and Robolectric does not.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(field(layout, "mCircleView"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    /**
     * getDeclaredField looks only at the runtime class, not its superclasses, so the field must be
     * declared there; any failure is thrown again as RuntimeException.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
