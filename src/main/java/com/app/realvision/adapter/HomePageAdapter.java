/*
 * Turns a list of home-page sections into RecyclerView rows of four kinds: a horizontally
 * scrolling product row, a grid of product cells, an auto-cycling banner slider and a single strip
 * image. getItemViewType and onBindViewHolder both switch on the same section type, so the holder
 * class created for a type is the one that bind casts to. Product taps navigate to the destination
 * in the static action_link with the product id under "sizeid". "View all" taps put the section's
 * list into a static field of CategoryWiseProductFragment and navigate to action_link_cat.
 * Add-to-cart taps build an AddToCartModel and send it through the activity-scoped DataViewModel.
 */
package com.app.realvision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.CategoryWiseProductFragment;
import com.app.realvision.MainActivity;
import com.app.realvision.R;
import com.app.realvision.modal.BannerSliderModal;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.modal.HomePageModel;
import com.app.realvision.modal.HorizontalProductViewModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

/**
 * Adapter for the home page sections.
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Destination id for a single product, read when a grid cell is tapped; each horizontal bind
     * copies it into HorizontalProductViewAdapter.action_link.
     */
    public static int action_link;
    /**
     * Destination id shared by the "view all" buttons of both horizontal and grid rows, read at
     * click time.
     */
    public static int action_link_cat;
    /**
     * Built once from the constructor's context; its name goes into every cart request sent from a
     * grid cell.
     */
    User user;

    /**
     * The list is kept by reference, and the shared pool is created here, before any holder
     * exists, because each horizontal holder's constructor attaches it to its nested RecyclerView.
     */
    public HomePageAdapter(List<HomePageModel> homePageModelList, Context context) {
        this.homePageModelList = homePageModelList;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        user=new User(context);
    }

    /**
     * One pool shared by the nested RecyclerViews of all horizontal rows, so product card views
     * that leave one row can be reused by another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Sections in display order; getItemCount and both type switches index straight into it.
     */
    private List<HomePageModel> homePageModelList;

    /**
     * View types: 0 horizontal products, 1 grid products, 2 banner slider, 3 strip ad.
     */
    @Override
    public int getItemViewType(int position) {
        // Known types pass through unchanged and anything else becomes RecyclerView.INVALID_TYPE,
        // which falls to the null default in onCreateViewHolder.
        switch (homePageModelList.get(position).getType()) {
            case HomePageModel.HORIZONTAL_PRODUT_VIEW:
                return HomePageModel.HORIZONTAL_PRODUT_VIEW;
            case HomePageModel.GRID_PRODUCT_VIEW:
                return HomePageModel.GRID_PRODUCT_VIEW;
            case HomePageModel.BANNER:
                return HomePageModel.BANNER;
            case HomePageModel.STRIP_AD_BANNER:
                return HomePageModel.STRIP_AD_BANNER;
            default:
                return RecyclerView.INVALID_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Banner and strip ad rows both get the ViewHolder class; for strip ads, onBindViewHolder
        // finds the image view itself instead of calling setData.
        switch (viewType) {

            case HomePageModel.HORIZONTAL_PRODUT_VIEW:

                View horizontalLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recyclerview_horizontal_layout, parent, false);
                return new HorizontalRecyclerViewHoler(horizontalLayout);

            case HomePageModel.GRID_PRODUCT_VIEW:

                View gridProductLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recyclerview_grid_layout, parent, false);
                return new GridProductViewHolder(gridProductLayout);

            case HomePageModel.BANNER:

                View bannerSliderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_slider_layout, parent, false);
                return new ViewHolder(bannerSliderView);

            case HomePageModel.STRIP_AD_BANNER:
                View stripAdBanner = LayoutInflater.from(parent.getContext()).inflate(R.layout.strip_ad_layout, parent, false);
                return new ViewHolder(stripAdBanner);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The switch is on the model's type rather than holder.getItemViewType(), which is sound
        // because getItemViewType returns the same value for the four handled kinds, so each cast
        // below matches the holder built for that position.
        switch (homePageModelList.get(position).getType()) {

            case HomePageModel.BANNER:

                // The banner's slide list goes to setData, which builds a fresh slider adapter on
                // every bind.
                List<BannerSliderModal> bannerSliderModalList = homePageModelList.get(position).getBannerSliderModals();
                ((ViewHolder) holder).setData(bannerSliderModalList);

                break;
            case HomePageModel.HORIZONTAL_PRODUT_VIEW:
                // Product list and title are passed together; the holder uses the list size to
                // decide whether "view all" appears.
                List<HorizontalProductViewModel> horizontalProductViewModelList = homePageModelList.get(position).getHorizontalProductViewModelList();
                String horizontalLayoutTitle = homePageModelList.get(position).getTitle();
                ((HorizontalRecyclerViewHoler) holder).setHorizontalProductLayout(
                        horizontalProductViewModelList,
                        horizontalLayoutTitle
                );

                break;
            case HomePageModel.GRID_PRODUCT_VIEW:
                List<GridProductViewModel> gridProductViewModelList = homePageModelList.get(position).getGridProductViewModelList();
                String gridLayoutTitle = homePageModelList.get(position).getTitle();
                ((GridProductViewHolder) holder).setGridProductLayout(gridProductViewModelList, gridLayoutTitle);
                break;

            case HomePageModel.STRIP_AD_BANNER:
                // The strip ad is an image URL loaded by Glide, with the no_image drawable shown
                // until it arrives.
                String resource = homePageModelList.get(position).getStripAd();
                ImageView stripAdImage = holder.itemView.findViewById(R.id.strip_ad_image);
                Glide.with(holder.itemView.getContext()).load(resource).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(stripAdImage);
                break;

            default:
        }
    }

    @Override
    public int getItemCount() {
        return homePageModelList.size();
    }

    /**
     * it binds the viewpager banner with data
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SliderView sliderView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            sliderView = itemView.findViewById(R.id.imageSlider);

        }

        /**
         * A new BannerSliderAdapter is created on each bind, and the slider then cycles left to
         * right every 3 seconds, starting immediately.
         */
        public void setData(List<BannerSliderModal> bannerSliderModalList) {
            BannerSliderAdapter adapter = new BannerSliderAdapter(bannerSliderModalList);
            sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
            sliderView.setSliderAdapter(adapter);
            sliderView.setScrollTimeInSec(3);
            sliderView.setAutoCycle(true);
            sliderView.startAutoCycle();
        }
    }

    public class HorizontalRecyclerViewHoler extends RecyclerView.ViewHolder {

        private ConstraintLayout container;
        private TextView horizontalLayoutTitle;
        private Button horizontalViewAllBtn;
        private RecyclerView horizontalRecyclerView;

        public HorizontalRecyclerViewHoler(@NonNull View itemView) {
            super(itemView);
            horizontalLayoutTitle = itemView.findViewById(R.id.tvTitle);
            horizontalViewAllBtn = itemView.findViewById(R.id.btnViewAll);
            horizontalRecyclerView = itemView.findViewById(R.id.horizontal_scroll_layout_recycler_view);
            container = itemView.findViewById(R.id.container);
            // Attaching the adapter-wide pool here, once per holder, lets every horizontal row
            // draw cards from the same recycled set.
            horizontalRecyclerView.setRecycledViewPool(recycledViewPool);
        }

        /**
         * The "view all" button shows only for more than 8 products, matching the eight-card cap
         * in HorizontalProductViewAdapter: 10 products show 8 cards plus the button, while exactly
         * 8 hide it with INVISIBLE, which keeps its space in the layout.
         */
        private void setHorizontalProductLayout(List<HorizontalProductViewModel> horizontalProductsScrollModelList, String title) {

            horizontalLayoutTitle.setText(title);


            if (horizontalProductsScrollModelList.size() > 8) {
                horizontalViewAllBtn.setVisibility(View.VISIBLE);
                horizontalViewAllBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full list travels through a static field instead of the bundle,
                        // which carries only the title and the row-kind code.
                        CategoryWiseProductFragment.horizontalProductsScrollModelList = horizontalProductsScrollModelList;

                        Bundle bundle= new Bundle();
                        bundle.putString("title",title);
                        bundle.putInt("code",HomePageModel.HORIZONTAL_PRODUT_VIEW);

                        Navigation.findNavController(itemView).navigate(action_link_cat,bundle);
                    }
                });

            } else {
                horizontalViewAllBtn.setVisibility(View.INVISIBLE);
            }

            // A new adapter and a new horizontal LinearLayoutManager are set on every bind, so a
            // recycled row drops its previous products entirely.
            HorizontalProductViewAdapter horizontalProductViewAdapter = new HorizontalProductViewAdapter(horizontalProductsScrollModelList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            horizontalRecyclerView.setLayoutManager(linearLayoutManager);

            horizontalRecyclerView.setAdapter(horizontalProductViewAdapter);
            horizontalProductViewAdapter.notifyDataSetChanged();
            // Because the field is static, all horizontal product adapters share this destination;
            // it is read only when a card is tapped, so setting it after setAdapter is enough.
            HorizontalProductViewAdapter.action_link=action_link;
        }
    }

    /**
     * Holder that loads one image URL into strip_ad_image with the no_image placeholder through
     * setStripData.
     */
    public class StripAdBanner extends RecyclerView.ViewHolder {
        ImageView strip_ad_image;

        public StripAdBanner(@NonNull View itemView) {
            super(itemView);
            strip_ad_image = itemView.findViewById(R.id.strip_ad_image);

        }

        public void setStripData(String resource) {
            Glide.with(itemView.getContext()).load(resource).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(strip_ad_image);
        }
    }


    public class GridProductViewHolder extends RecyclerView.ViewHolder {


        private ConstraintLayout gridContainer;
        private TextView gridLayoutTitle;
        private Button gridLayoutButton;
        private GridLayout gridLayout;
        /**
         * Assigned on each add-to-cart tap from the activity's ViewModelProviders, so all taps
         * reach the activity-scoped DataViewModel instance.
         */
        DataViewModel dataViewModel;

        public GridProductViewHolder(@NonNull View itemView) {
            super(itemView);

            gridContainer = itemView.findViewById(R.id.grid_container);
            gridLayoutTitle = itemView.findViewById(R.id.grid_product_layout_title);
            gridLayoutButton = itemView.findViewById(R.id.grid_product_layout_view_all_button);
            gridLayout = itemView.findViewById(R.id.grid_product_grid_layout);


        }

        /**
         * Fills up to four grid cells with products.
         */
        private void setGridProductLayout(List<GridProductViewModel> gridProductsScrollModelList, final String title) {

            gridLayoutTitle.setText(title);

            // Loops over min(size, 4) cells: 6 products fill cells 0 to 3, and 2 products fill
            // cells 0 and 1. The grid must have at least that many children, or getChildAt returns
            // null.
            for (int x = 0; x < (gridProductsScrollModelList.size() > 4 ? 4 : gridProductsScrollModelList.size()); x++) {

                final ImageView productImage = gridLayout.getChildAt(x).findViewById(R.id.horizontal_scroll_product_image);
                final TextView productTitle = gridLayout.getChildAt(x).findViewById(R.id.horizontal_scroll_product_item_title);

                TextView tvDiscount = gridLayout.getChildAt(x).findViewById(R.id.tvDiscount);
                TextView tvCuttedPrice = gridLayout.getChildAt(x).findViewById(R.id.tvCuttedPrice);
                TextView tvPrice = gridLayout.getChildAt(x).findViewById(R.id.tvPrice);
                TextView tvBV = gridLayout.getChildAt(x).findViewById(R.id.tvBV);
                TextView tvPBV = gridLayout.getChildAt(x).findViewById(R.id.horizontal_scroll_product_bv);
                LinearLayout linearlayout_price = gridLayout.getChildAt(x).findViewById(R.id.linearlayout_price);
                LinearLayout discountlayout = gridLayout.getChildAt(x).findViewById(R.id.discountlayout);
                final TextView productPrice = gridLayout.getChildAt(x).findViewById(R.id.horizontal_scroll_product_price);

                Button btnAddToCard = gridLayout.getChildAt(x).findViewById(R.id.btnAddToCard);


                Glide.with(itemView.getContext()).load(gridProductsScrollModelList.get(x).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(productImage);

                // An empty discount shows the plain price. Otherwise it is parsed as a double, so
                // non-numeric text throws NumberFormatException. For example, disc "10", price
                // "500" and discAmt "450" show "10% Off", "500" struck through, and "₹ 450/-",
                // while "0" falls back to the plain price.
                if(!gridProductsScrollModelList.get(x).getDisc().equals("")) {

                    if (Double.valueOf(gridProductsScrollModelList.get(x).getDisc()) > 0) {

                        linearlayout_price.setVisibility(View.GONE);
                        discountlayout.setVisibility(View.VISIBLE);
                        tvDiscount.setVisibility(View.VISIBLE);

                        tvDiscount.setText(gridProductsScrollModelList.get(x).getDisc() + "% Off");
                        tvCuttedPrice.setText(gridProductsScrollModelList.get(x).getPrice());
                        tvPrice.setText("\u20B9 " + gridProductsScrollModelList.get(x).getDiscAmt() + "/-");
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                        linearlayout_price.setVisibility(View.VISIBLE);
                        discountlayout.setVisibility(View.GONE);
                    }
                }else {
                    tvDiscount.setVisibility(View.GONE);
                    linearlayout_price.setVisibility(View.VISIBLE);
                    discountlayout.setVisibility(View.GONE);
                }

                productTitle.setText(gridProductsScrollModelList.get(x).getItemName());
                gridProductsScrollModelList.get(x).getDescription();

                // The same BV value is written to both BV labels, since only one of the two price
                // layouts is visible at a time.
                tvBV.setText("BV "+gridProductsScrollModelList.get(x).getBV());
                tvPBV.setText("BV "+gridProductsScrollModelList.get(x).getBV());

                productPrice.setText(gridProductsScrollModelList.get(x).getPrice());


                // An effectively final copy of the index is needed for the anonymous listeners,
                // which run long after the loop has moved on.
                final int finalX = x;

                btnAddToCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The device's ANDROID_ID is read at tap time and sent with the user's
                        // name, the product id, the fixed strings "0" and "1", and three empty
                        // strings.
                        String android_id = Settings.Secure.getString(itemView.getContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        AddToCartModel addToCartModel=new AddToCartModel(
                                "0",
                                user.getName(),
                                android_id,
                                gridProductsScrollModelList.get(finalX).getId(),
                                "1",
                                "",
                                "",
                                ""
                        );

                        // Casting the item view's context to MainActivity throws
                        // ClassCastException if this adapter is hosted by any other context.
                        dataViewModel = ViewModelProviders.of((MainActivity) itemView.getContext()).get(DataViewModel.class);

                        // This runs on every tap, but LiveData ignores a second observe call with
                        // the same observer and owner, so cartObserver is registered only once.
                        dataViewModel.cartLiveData.observe((MainActivity) itemView.getContext(),MainActivity.cartObserver);


                        dataViewModel.AddToCart(addToCartModel);


                        // The snackbar appears as soon as the request is handed to the view model,
                        // not after any reply.
                        Snackbar.make(itemView,gridProductsScrollModelList.get(finalX).getItemName()+" has been added to your cart.",Snackbar.LENGTH_LONG).show();
                    }
                });

                // Only the cells being filled get a white background; hidden cells keep theirs.
                gridLayout.getChildAt(x).setBackgroundColor(Color.parseColor("#ffffff"));

                // With an empty title, cells get no click listener in this bind, and an earlier
                // row's is cleared.
                if (!title.equals("")) {
                    gridLayout.getChildAt(x).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle=new Bundle();
                            bundle.putString("sizeid",gridProductsScrollModelList.get(finalX).getId());

                            Navigation.findNavController(itemView).navigate(action_link,bundle);
                        }
                    });

                } else {
                    gridLayout.getChildAt(x).setOnClickListener(null);
                }


            }

            // Cells beyond the row's products are hidden, so a reused holder shows and adds none
            // of the products it was bound to before.
            for (int x = 0; x < gridLayout.getChildCount(); x++) {
                // With 2 products and 4 children, cells 0 and 1 are visible and cells 2 and 3 are
                // gone; with 4 or more products, all four stay visible.
                gridLayout.getChildAt(x).setVisibility(x < gridProductsScrollModelList.size() ? View.VISIBLE : View.GONE);
            }

            // Unlike the horizontal row, the grid's "view all" button keeps its visibility; only
            // its listener depends on the title.
            if (!title.equals("")) {
                gridLayoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As in the horizontal row, the list is handed over through a static
                        // field, and the bundle code tells the fragment it came from a grid
                        // section.
                        CategoryWiseProductFragment.gridProductsScrollModelList =gridProductsScrollModelList;


                        Bundle bundle= new Bundle();
                        bundle.putString("title",title);
                        bundle.putInt("code",HomePageModel.GRID_PRODUCT_VIEW);

                        Navigation.findNavController(itemView).navigate(action_link_cat,bundle);
                    }
                });
            } else {
                gridLayoutButton.setOnClickListener(null);
            }


        }
    }


}
