/*
 * Builds the home screen as one vertical list of typed sections: search bar, sliders, categories,
 * brands, tag groups or holidays, product carousels and gift ideas. getItemViewType returns each
 * HomeItem's type, and onCreateViewHolder uses that type to pick the layout. onBindViewHolder then
 * builds a new child adapter for that section and routes taps inside it to the abstract callbacks,
 * tagged with the section's position. updateList sorts the new sections by type and diffs them
 * against the current list with HomeItemsDiffCallBack before replacing the contents.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemHomeBinding;
import com.zalbevik.app.databinding.ItemHomeBrandBinding;
import com.zalbevik.app.databinding.ItemHomeCategoryBinding;
import com.zalbevik.app.databinding.ItemHomeIdeaBinding;
import com.zalbevik.app.databinding.ItemHomeProductsBinding;
import com.zalbevik.app.databinding.ItemHomeSearchBinding;
import com.zalbevik.app.databinding.ItemHomeSlidersBinding;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.HomeItem;
import com.zalbevik.app.model.general.IdeaGroupItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.Slider;
import com.zalbevik.app.model.staticClasses.HomeItemType;

import java.util.Collections;
import java.util.List;

public abstract class HomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This pool is shared by the nested recyclers of product sections and of generic
     * HomeItemHolder sections, so their inner item views can be reused across sections. Category
     * and brand recyclers are not given it.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * The constructor's list is kept and updateList clears and refills it, so the caller's list
     * changes too.
     */
    private final List<HomeItem> items;
    private final Context mContext;
    /**
     * Not final because setCurrLang may change it. Child adapters receive the value current at
     * bind time.
     */
    private String currLang;

    public HomeItemAdapter(Context mContext, List<HomeItem> items, String currLang) {
        this.mContext = mContext;
        this.items = items;
        this.currLang = currLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The three product types share one layout. Any type not matched here, including TAG_GROUP
        // and HOLIDAYS, falls through to the generic HomeItemHolder.
        if (viewType == HomeItemType.BRAND)
            return new HomeItemBrandHolder(ItemHomeBrandBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else if (viewType == HomeItemType.SLIDERS)
            return new HomeItemSliderHolder(ItemHomeSlidersBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else if (viewType == HomeItemType.SEARCH)
            return new HomeItemSearchHolder(ItemHomeSearchBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else if (viewType == HomeItemType.IDEAS)
            return new HomeIdeaHolder(ItemHomeIdeaBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else if (viewType == HomeItemType.CATEGORY)
            return new HomeItemCategoryHolder(ItemHomeCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else if (viewType == HomeItemType.NEW_PRODUCTS || viewType == HomeItemType.SPECIAL_PRODUCTS || viewType == HomeItemType.LIKED_PRODUCTS) {
            HomeItemProductHolder holder = new HomeItemProductHolder(ItemHomeProductsBinding.inflate(LayoutInflater.from(mContext), parent, false));
            holder.binding.dataRecyclerview.setRecycledViewPool(viewPool);
            return holder;
        }

        HomeItemHolder homeItemHolder = new HomeItemHolder(ItemHomeBinding.inflate(LayoutInflater.from(mContext), parent, false));
        homeItemHolder.binding.dataRecyclerview.setRecycledViewPool(viewPool);
        return homeItemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind creates a new child adapter, so a recycled holder never keeps a previous
        // section's data.
        HomeItem model = items.get(position);

        if (model.getType() == HomeItemType.CATEGORY) {
            HomeItemCategoryHolder categoryHolder = (HomeItemCategoryHolder) holder;

            CategorySquareAdapter categoriesAdapter = new CategorySquareAdapter(mContext, model.getCategories(), currLang, true) {
                @Override
                public void onItemSelected(Category categoryModel) {
                    // The language is read from the outer adapter when the tap happens, so the
                    // title follows setCurrLang even without a rebind. Categories always pass
                    // header id 0.
                    onChildIdSelected(categoryHolder.getBindingAdapterPosition(), categoryModel.getId(), categoryModel.getTitleByLang(HomeItemAdapter.this.currLang), 0);
                }
            };

            categoryHolder.binding.dataRecyclerview.setAdapter(categoriesAdapter);
            categoryHolder.binding.showAllButton.setOnClickListener(view -> onHomeItemSelected(categoryHolder.getBindingAdapterPosition()));
        } else if (model.getType() == HomeItemType.BRAND) {
            HomeItemBrandHolder brandHolder = (HomeItemBrandHolder) holder;

            BrandAdapter brandsAdapter = new BrandAdapter(mContext, model.getBrands(), true) {
                @Override
                public void onItemSelected(int pos) {
                    // The brand is resolved by its position in the section's own list. The title
                    // is passed unlocalized, with header id 0.
                    Brand brand = model.getBrands().get(pos);
                    onChildIdSelected(brandHolder.getBindingAdapterPosition(), brand.getId(), brand.getTitle(), 0);
                }
            };

            brandHolder.binding.dataRecyclerview.setAdapter(brandsAdapter);
            brandHolder.binding.showAllButton.setOnClickListener(view -> onHomeItemSelected(brandHolder.getBindingAdapterPosition()));
        } else if (model.getType() == HomeItemType.SLIDERS) {
            HomeItemSliderHolder sliderHolder = (HomeItemSliderHolder) holder;

            List<Slider> sliders = model.getSliders();
            SliderAdapter sliderAdapter = new SliderAdapter(mContext, sliders) {
                // Slider taps are ignored.
                @Override
                public void onItemSelect(int pos) {

                }
            };

            sliderHolder.binding.slidersViewpager.setAdapter(sliderAdapter);
            // Padding and page margin are set to zero so each page fills the pager.
            sliderHolder.binding.slidersViewpager.setPadding(0, 0, 0, 0);
            sliderHolder.binding.slidersViewpager.setPageMargin(0);
            sliderHolder.binding.slidersViewpager.reset();

            sliderHolder.binding.pageIndicatorView.setupWithViewPager(sliderHolder.binding.slidersViewpager);
            // The indicator's page count is set from the slider list size.
            sliderHolder.binding.pageIndicatorView.setPageCount(sliders.size());
            sliderHolder.binding.pageIndicatorView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The pager position is shifted down by one, clamped at 0, then wrapped by the
                    // slider count. For example, with 3 sliders, position 4 gives index 3 and then
                    // 3 % 3 = 0. Positions 0 and 1 both give 0.
                    int index = position - 1;
                    if (index < 0) index = 0;
                    // With an empty slider list the modulo divides by zero and throws
                    // ArithmeticException. The catch absorbs it and leaves the indicator
                    // unchanged.
                    try {
                        sliderHolder.binding.pageIndicatorView.setSelectedIndex(index % sliders.size());
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else if (model.getType() == HomeItemType.TAG_GROUP || model.getType() == HomeItemType.HOLIDAYS) {
            HomeItemHolder tagHolder = (HomeItemHolder) holder;

            // The last argument is true only for HOLIDAYS. It tells the shared tag-group adapter
            // which of the two variants it is showing.
            TagGroupItemAdapter itemAdapter = new TagGroupItemAdapter(mContext, model.getTagGroups(), currLang, model.getType() == HomeItemType.HOLIDAYS) {
                @Override
                public void onItemTagSelected(int groupId, int itemId, String title) {
                    // The tag's group id is forwarded as headerId, unlike categories and brands,
                    // which send 0.
                    onChildIdSelected(tagHolder.getBindingAdapterPosition(), itemId, title, groupId);
                }
            };

            tagHolder.binding.dataRecyclerview.setHasFixedSize(false);
            tagHolder.binding.dataRecyclerview.setAdapter(itemAdapter);
            // The layout manager is set on every bind, after the adapter.
            tagHolder.binding.dataRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        } else if (model.getType() == HomeItemType.NEW_PRODUCTS || model.getType() == HomeItemType.SPECIAL_PRODUCTS || model.getType() == HomeItemType.LIKED_PRODUCTS) {
            HomeItemProductHolder productsHolder = (HomeItemProductHolder) holder;

            // The section title is chosen by type, since all three product types share one layout.
            if (model.getType() == HomeItemType.NEW_PRODUCTS)
                productsHolder.binding.titleTv.setText(mContext.getString(R.string.new_products));
            else if (model.getType() == HomeItemType.SPECIAL_PRODUCTS)
                productsHolder.binding.titleTv.setText(mContext.getString(R.string.selected_products));
            else if (model.getType() == HomeItemType.LIKED_PRODUCTS)
                productsHolder.binding.titleTv.setText(mContext.getString(R.string.liked_products));

            ProductFixedAdapter productAdapter = new ProductFixedAdapter(mContext, model.getProducts(), currLang, false, false) {
                @Override
                public void onItemSelect(int pos) {
                    // The tapped product is looked up by position in the section's product list
                    // and reported as an object, not an index.
                    Product product = model.getProducts().get(pos);
                    onProductSelected(product);
                }

                @Override
                public void onChildItemSelect(int parentPosition, int position) {

                }

                @Override
                public void onWishClick(Product productModel, int pos) {
                    // The wish tap is forwarded without its position; the callback only receives
                    // the product.
                    HomeItemAdapter.this.onWishClick(productModel);
                }

                @Override
                public void onQuantityChanged(Product productModel) {

                }
            };

            productsHolder.binding.dataRecyclerview.setHasFixedSize(false);
            productsHolder.binding.dataRecyclerview.setAdapter(productAdapter);
            // Products are laid out in a two-column grid.
            productsHolder.binding.dataRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else if (model.getType() == HomeItemType.IDEAS) {
            HomeIdeaHolder ideaHolder = (HomeIdeaHolder) holder;

            IdeaGroupItemAdapter listAdapter = new IdeaGroupItemAdapter(mContext, model.getIdeaGroups(), currLang) {
                @Override
                public void onItemSelected(IdeaGroupItem ideaGroupItem) {
                    onIdeaSelected(ideaGroupItem);
                }
            };
            ideaHolder.binding.itemNameTv.setText(mContext.getString(R.string.gift_ideas));
            ideaHolder.binding.dataRecyclerview.setHasFixedSize(false);
            ideaHolder.binding.dataRecyclerview.setAdapter(listAdapter);
            ideaHolder.binding.dataRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            // A selected model means collapsed: the list is hidden and the chevron points down.
            // The flag lives on the model, so the state survives recycling and rebinding.
            ideaHolder.binding.dataRecyclerview.setVisibility(model.isSelected() ? View.GONE : View.VISIBLE);
            ideaHolder.binding.expandedIv.setImageResource(model.isSelected() ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_up);

            // Tapping anywhere on the row toggles the flag and updates the views directly, without
            // a notify call.
            ideaHolder.itemView.setOnClickListener(view -> {
                model.setSelected(!model.isSelected());
                ideaHolder.binding.dataRecyclerview.setVisibility(model.isSelected() ? View.GONE : View.VISIBLE);
                ideaHolder.binding.expandedIv.setImageResource(model.isSelected() ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_up);
            });
        } else if (model.getType() == HomeItemType.SEARCH) {
            HomeItemSearchHolder searchHolder = (HomeItemSearchHolder) holder;
            // Tapping the search field is reported as a selection of this section. The language
            // button only raises onLangClick.
            searchHolder.binding.mainSearchTextview.setOnClickListener(view -> onHomeItemSelected(searchHolder.getBindingAdapterPosition()));
            searchHolder.binding.languageButton.setOnClickListener(view -> onLangClick());
            searchHolder.binding.languageButton.setText(currLang.toUpperCase());
        }
    }

    public void updateList(List<HomeItem> newList) {
        // Sorts newList in place, ascending by type, so section order follows the numeric type
        // constants.
        Collections.sort(newList, (lhs, rhs) -> lhs.getType() - rhs.getType());

        // The diff compares the current items with the sorted list before the contents are
        // swapped. Rows match by type and count as unchanged only when they are the same object.
        // dispatchUpdatesTo only sends notify calls. The rebinding they trigger comes later, after
        // the clear and addAll below, so it reads the new items.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HomeItemsDiffCallBack(
                items, newList
        ));
        diffResult.dispatchUpdatesTo(this);
        items.clear();
        items.addAll(newList);
    }

    public abstract void onHomeItemSelected(int pos);

    public abstract void onProductSelected(Product product);

    public abstract void onChildIdSelected(int homePosition, int childId, String title, int headerId);

    public abstract void onLangClick();

    public abstract void onWishClick(Product product);

    public abstract void onIdeaSelected(IdeaGroupItem itemModel);

    /**
     * Rows already bound keep the old language until they are rebound; nothing is notified here.
     */
    public void setCurrLang(String currLang) {
        this.currLang = currLang;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder switches on, so the two
        // must agree.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holders only keep their binding. All listeners and child adapters are attached in
     * onBindViewHolder.
     */
    static class HomeItemSearchHolder extends RecyclerView.ViewHolder {
        ItemHomeSearchBinding binding;

        HomeItemSearchHolder(ItemHomeSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeItemBrandHolder extends RecyclerView.ViewHolder {
        ItemHomeBrandBinding binding;

        HomeItemBrandHolder(ItemHomeBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeItemHolder extends RecyclerView.ViewHolder {
        ItemHomeBinding binding;

        HomeItemHolder(ItemHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeItemProductHolder extends RecyclerView.ViewHolder {
        ItemHomeProductsBinding binding;

        HomeItemProductHolder(ItemHomeProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeItemCategoryHolder extends RecyclerView.ViewHolder {
        ItemHomeCategoryBinding binding;

        HomeItemCategoryHolder(ItemHomeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeIdeaHolder extends RecyclerView.ViewHolder {
        ItemHomeIdeaBinding binding;

        HomeIdeaHolder(ItemHomeIdeaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HomeItemSliderHolder extends RecyclerView.ViewHolder {
        ItemHomeSlidersBinding binding;

        HomeItemSliderHolder(ItemHomeSlidersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
