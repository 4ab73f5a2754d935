/*
 * Renders an earphone model detail page in Jetpack Compose, either for a static model whose
 * pictures are drawable resources or for a database-backed model whose data comes from
 * EarphonesViewModel flows. BeautifulModelDetailScreen picks the path. With a staticModel it hands
 * off to StaticModelDetailContent and returns. Otherwise it collects the selected model, product
 * list, brand and loading flag, and keeps the chosen product index as remembered local state. That
 * index flows down into BeautifulColorSelector, whose chips report taps back up, and into
 * BeautifulImageCarousel, which shows drawable images, local-file images loaded with Coil, or a
 * text placeholder.
 */
package app.ui.modeldetail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ap.ui.compose.earphones.EarphonesViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import app.data.BrandEntity
import app.data.EarphoneImageEntity
import app.data.EarphoneModelEntity
import app.earbud.PodDevice.AirPodsModel
import app.theme.primaryColor
import coil.request.CachePolicy
import com.talberix.airpodsking.R
import product.ModelItem
import java.io.File

/**
 * Holds only composable functions and no fields, so any state here is Compose state remembered
 * inside individual calls.
 */
object ModelDetailComposables {
    /**
     * 颜色选择器
     */
    @Composable
    fun BeautifulColorSelector(
        products: List<ModelItem>,
        selectedIndex: Int,
        onColorSelected: (Int) -> Unit
    ) {
        // Lays out a heading above a horizontally scrolling row of chips. The selector keeps no
        // state of its own, so the highlighted chip changes only when the caller passes a new
        // selectedIndex after handling onColorSelected.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "选择颜色",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A chip is selected when its position equals selectedIndex, so an index outside 0
                // until products.size highlights none. A tap reports the position, not the
                // ModelItem; BeautifulModelDetailScreen stores it straight into its remembered
                // index.
                itemsIndexed(products) { index, product ->
                    BeautifulColorChip(
                        product = product,
                        selected = index == selectedIndex,
                        onClick = { onColorSelected(index) }
                    )
                }
            }
        }
    }

    /**
     * 美化的颜色选项
     */
    @Composable
    fun BeautifulColorChip(
        product: ModelItem,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // Needed to build the Coil ImageRequest below; AsyncImage here receives a request object,
        // not a bare path.
        val context = LocalContext.current
        // Reused both as the caption under the preview and as the image's content description.
        val colorName = product.product.colorName

        // The fixed 90dp width keeps every chip the same size in the row. Clip comes before
        // clickable so the press ripple stays inside the rounded shape. Padding comes after
        // clickable, so the whole 90dp area, padding included, reacts to taps.
        Column(
            modifier = Modifier
                .width(90.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 颜色预览
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) Color(0xFF007AFF).copy(alpha = 0.1f) else androidx.compose.ui.graphics.Color.Transparent)
                    .border(
                        width = if (selected) 2.dp else 1.dp,
                        color = if (selected) Color(0xFF007AFF) else Color(0xFFE0E0E0),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // 产品图片
                product.product.primaryImagePath.let { imagePath ->
                    if (imagePath.isNotEmpty()) {
                        // Loads the primary image from a local file path. When the path is empty
                        // the image is skipped and the 70dp box shows only its border and
                        // background. size(200) makes Coil decode at about 200 px instead of full
                        // resolution. The enabled memory cache lets recompositions reuse the
                        // decoded bitmap.
                        coil.compose.AsyncImage(
                            model = coil.request.ImageRequest.Builder(context)
                                .data(File(imagePath))
                                .size(200)
                                .allowHardware(true)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .build(),
                            contentDescription = colorName,
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // 选中标记
                if (selected) {
                    // Declared after the image inside the same Box, so the check mark draws on top
                    // of the preview's bottom-right corner; it appears only on the selected chip.
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(20.dp),
                        tint = Color(0xFF007AFF)
                    )
                }
            }

            // 颜色名称
            Text(
                text = colorName,
                style = MaterialTheme.typography.labelMedium,
                color = if (selected) Color(0xFF007AFF) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }

    /**
     * 美化的图片轮播 - 支持静态型号图片、数据库图片和占位图
     */
    @Composable
    fun BeautifulImageCarousel(
        model: EarphoneModelEntity?,
        podDeviceModel: AirPodsModel?,
        selectedProduct: ModelItem?,
        context: Context
    ) {
        // These logs run each time the function recomposes, which happens whenever any of its
        // parameters change.
        android.util.Log.i("ModelDetail", "========== BeautifulImageCarousel ==========")
        android.util.Log.i("ModelDetail", "model: ${model?.displayName} (ID: ${model?.rowId})")
        android.util.Log.i("ModelDetail", "podDeviceModel: ${podDeviceModel?.displayName()}")
        android.util.Log.i("ModelDetail", "selectedProduct: ${selectedProduct?.product?.colorName}")
        android.util.Log.i("ModelDetail", "selectedProduct.images: ${selectedProduct?.images?.size} 张")

        // Fixed at 280dp. In BeautifulModelDetailScreen it sits inside a 300dp box, so the back
        // button overlay there shares this area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
        ) {
            // Branches are tested in order. A non-null podDeviceModel wins even when
            // selectedProduct has images, then local-file images, then a placeholder. Example:
            // podDeviceModel null and a product with 3 images gives the 3-page pager in
            // DatabaseModelImages.
            when {
                // 优先使用静态型号（drawable 资源）
                podDeviceModel != null -> {
                    android.util.Log.i("ModelDetail", "分支: 静态型号 (drawable 图片)")
                    StaticModelImages(podDeviceModel = podDeviceModel)
                }
                // 其次使用数据库图片
                selectedProduct?.images?.isNotEmpty() == true -> {
                    android.util.Log.i("ModelDetail", "分支: 数据库品牌 (本地文件图片)")
                    // The branch test `?.isNotEmpty() == true` is false for a null product or null
                    // image list, so selectedProduct is smart-cast to non-null here and the list
                    // passed on always has at least one entry.
                    DatabaseModelImages(
                        images = selectedProduct.images,
                        context = context
                    )
                }
                // 最后使用占位图
                else -> {
                    android.util.Log.w("ModelDetail", "分支: 占位图 (无图片数据)")
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The placeholder shows the first two characters of the display name
                        // upper-cased, e.g. "pro max" becomes "PR". A one-character name is shown
                        // whole, an empty name shows nothing, and a null model or name shows "?".
                        Text(
                            text = model?.displayName?.take(2)?.uppercase() ?: "?",
                            style = MaterialTheme.typography.displayLarge,
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
        // Logged after the Box content above has been composed in the same call.
        android.util.Log.i("ModelDetail", "=========================================")
    }

    /**
     * 从数据库加载的图片轮播
     */
    @Composable
    fun DatabaseModelImages(
        images: List<EarphoneImageEntity>,
        context: Context
    ) {
        // Before choosing a layout, this logs each image's path and recorded size, and checks the
        // file system for existence and readability. The checks repeat on every recomposition.
        android.util.Log.i("ModelDetail", "========== DatabaseModelImages ==========")
        android.util.Log.i("ModelDetail", "图片数量: ${images.size}")

        // 打印所有图片信息
        images.forEachIndexed { index, image ->
            android.util.Log.i("ModelDetail", "图片 #$index:")
            android.util.Log.i("ModelDetail", "  - 路径: ${image.imagePath}")
            android.util.Log.i("ModelDetail", "  - 文件大小: ${image.sizeBytes} bytes")

            // The stored sizeBytes is logged next to the real file.length(), so a record that no
            // longer matches the file on disk is visible in the log.
            val file = File(image.imagePath)
            android.util.Log.i("ModelDetail", "  - File对象路径: ${file.absolutePath}")
            android.util.Log.i("ModelDetail", "  - 文件存在: ${file.exists()}")
            if (file.exists()) {
                android.util.Log.i("ModelDetail", "  - 实际文件大小: ${file.length()} bytes")
                android.util.Log.i("ModelDetail", "  - 可读: ${file.canRead()}")
            }
        }
        android.util.Log.i("ModelDetail", "=========================================")

        // The layout follows the count: zero shows a text notice, one shows a single image with no
        // pager, and two or more show a pager with an indicator. The empty branch is reachable
        // only when the function is called directly, because BeautifulImageCarousel passes only
        // non-empty lists.
        when {
            images.isEmpty() -> {
                android.util.Log.w("ModelDetail", "⚠️ 图片列表为空！")
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "暂无图片",
                        color = primaryColor
                    )
                }
            }
            // One image gets a plain layout, so no pager state or indicator is created for a
            // single page.
            images.size == 1 -> {
                // 单张图片 - 使用真实图片
                val imagePath = images.first().imagePath
                val imageFile = File(imagePath)

                android.util.Log.i("ModelDetail", "加载单张图片: $imagePath")
                android.util.Log.i("ModelDetail", "文件存在: ${imageFile.exists()}")

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // If loading fails, for example because the file is missing or unreadable, the
                    // launcher icon is shown in place of the image, and onError logs the
                    // throwable's message. The image takes 75% of the width and 85% of the height
                    // and is scaled to fit without cropping.
                    AsyncImage(
                        model = coil.request.ImageRequest.Builder(context)
                            .data(imageFile)
                            .allowHardware(true)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .fillMaxHeight(0.85f),
                        contentScale = ContentScale.Fit,
                        error = painterResource(R.mipmap.ic_launcher_round),
                        onSuccess = {
                            android.util.Log.i("ModelDetail", "✅ 图片加载成功: $imagePath")
                        },
                        onError = { error ->
                            android.util.Log.e("ModelDetail", "❌ 图片加载失败: $imagePath")
                            android.util.Log.e("ModelDetail", "错误: ${error.result.throwable?.message}")
                        }
                    )
                }
            }
            else -> {
                // rememberPagerState below keeps the current page across recompositions, so
                // swiping is not reset when the flows upstream emit again.
                android.util.Log.i("ModelDetail", "加载图片轮播，共 ${images.size} 张")
                // 多张图片 - 轮播
                val pagerState = rememberPagerState()

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // weight(1f) gives the pager whatever height in the 280dp carousel is left
                    // after the indicator. The page index runs from 0 to images.size - 1 and is
                    // used directly as the list index.
                    HorizontalPager(
                        count = images.size,
                        state = pagerState,
                        modifier = Modifier.weight(1f)
                    ) { page ->
                        val imagePath = images[page].imagePath
                        // A File is built for each page on every composition of that page, and the
                        // existence check in the log touches the disk each time.
                        val imageFile = File(imagePath)

                        android.util.Log.i("ModelDetail", "轮播第 $page 张: $imagePath (存在: ${imageFile.exists()})")

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Same request settings and fallback icon as the single-image case.
                            // The page number is captured in the callbacks, so each log line names
                            // the page that loaded or failed.
                            AsyncImage(
                                model = coil.request.ImageRequest.Builder(context)
                                    .data(imageFile)
                                    .allowHardware(true)
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth(0.75f)
                                    .fillMaxHeight(0.85f),
                                contentScale = ContentScale.Fit,
                                error = painterResource(R.mipmap.ic_launcher_round),
                                onSuccess = {
                                    android.util.Log.i("ModelDetail", "✅ 轮播第 $page 张加载成功")
                                },
                                onError = { error ->
                                    android.util.Log.e("ModelDetail", "❌ 轮播第 $page 张加载失败: ${error.result.throwable?.message}")
                                }
                            )
                        }
                    }

                    // 指示器
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        activeColor = MaterialTheme.colorScheme.primary,
                        inactiveColor = primaryColor.copy(alpha = 0.3f)
                    )
                }
            }
        }
    }

    /**
     * 静态型号图片轮播（使用 drawable 资源）
     */
    @Composable
    fun StaticModelImages(podDeviceModel: AirPodsModel) {
        // Collects drawable ids in display order, leaving out any accessor that returns -1. A
        // single-image model gives singleImageRes; otherwise the order is secondary, main,
        // tertiary. extraImageRes is appended in both cases. Example: secondary -1, main A,
        // tertiary B, extra -1 gives [A, B]. The list is rebuilt on every recomposition.
        val imageList = buildList {
            if (podDeviceModel.hasSingleImage()) {
                if (podDeviceModel.singleImageRes() != -1) add(podDeviceModel.singleImageRes())
            } else {
                if (podDeviceModel.secondaryImageRes() != -1) add(podDeviceModel.secondaryImageRes())
                if (podDeviceModel.mainImageRes() != -1) add(podDeviceModel.mainImageRes())
                if (podDeviceModel.tertiaryImageRes() != -1) add(podDeviceModel.tertiaryImageRes())
            }
            if (podDeviceModel.extraImageRes() != -1) add(podDeviceModel.extraImageRes())
        }

        when {
            // Reached when every accessor returned -1, so the user sees a notice instead of an
            // empty pager.
            imageList.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "暂无图片",
                        color = primaryColor
                    )
                }
            }
            // A single drawable is drawn without a pager, at half the width and 70% of the height,
            // scaled to fit.
            imageList.size == 1 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // painterResource loads the image synchronously from resources, so no loading
                    // or error states are needed, unlike the file-based images.
                    Image(
                        painter = painterResource(id = imageList.first()),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .fillMaxHeight(0.7f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            else -> {
                // The page position is remembered across recompositions, and the indicator below
                // reads it to mark the active dot.
                val pagerState = rememberPagerState()

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The pager takes the remaining height through weight(1f), and the indicator
                    // sits below it in the column rather than over the images.
                    HorizontalPager(
                        count = imageList.size,
                        state = pagerState,
                        modifier = Modifier.weight(1f)
                    ) { page ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The page index maps directly into imageList, which has at least two
                            // entries on this branch.
                            Image(
                                painter = painterResource(id = imageList[page]),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .fillMaxHeight(0.7f),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    // Dots count the pages and follow the shared pagerState. The active dot uses
                    // the theme primary color and the others the app primaryColor at 30% alpha.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        activeColor = MaterialTheme.colorScheme.primary,
                        inactiveColor = primaryColor.copy(alpha = 0.3f)
                    )
                }
            }
        }
    }

    /**
     * Entry point for the detail page. With staticModel set, nothing below the early return runs,
     * so no viewModel flow is collected. Otherwise, showConfirmButton and isSelectionMode control
     * whether the bottom button appears and what it says. onConfirm is used only on the static
     * path and onColorSelected only on the database path.
     */
    @Composable
    fun BeautifulModelDetailScreen(
        viewModel: EarphonesViewModel,
        staticModel: AirPodsModel? = null,
        showConfirmButton: Boolean = false,
        brandName: String = "",
        deviceName: String = "",
        isSelectionMode: Boolean = false,
        onBackClick: () -> Unit,
        onColorSelected: (BrandEntity, EarphoneModelEntity, ModelItem) -> Unit = { _, _, _ -> },
        onConfirm: (AirPodsModel) -> Unit = {}
    ) {
        // The lambda binds staticModel, so StaticModelDetailContent can fire onConfirm without
        // knowing which model it shows.
        if (staticModel != null) {
            StaticModelDetailContent(
                staticModel = staticModel,
                deviceName = deviceName,
                onBackClick = onBackClick,
                onConfirm = { onConfirm(staticModel) }
            )
            return
        }

        // Each flow is collected as Compose state, so a new emission of the model, products,
        // loading flag or brand recomposes this screen.
        val model by viewModel.selectedModelFlow.collectAsState()
        val products by viewModel.products.collectAsState()
        // The chosen product position lives only in this composable and starts at 0, the first
        // product. It is kept across recompositions but not tied to the products list.
        var selectedIndex by remember { mutableStateOf(0) }
        val isLoading by viewModel.loadingFlow.collectAsState()
        val context = LocalContext.current
        val brand by viewModel.brand.collectAsState()

        // getOrNull gives null when the list is empty or the index is past its end, e.g. index 2
        // with a two-item list. A null here makes the carousel show its placeholder and hides the
        // confirm button.
        val selectedProduct = products.getOrNull(selectedIndex)

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // While loading, only the spinner is shown, so the back button and the rest of the
            // page are absent until the flag clears.
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // 图片轮播
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                    ) {
                        // podDeviceModel is passed as null, so on this screen the carousel shows
                        // either the selected product's file images or the placeholder, never
                        // drawables.
                        BeautifulImageCarousel(
                            model = model,
                            podDeviceModel = null,
                            selectedProduct = selectedProduct,
                            context = context
                        )

                        // 返回按钮覆盖
                        IconButton(
                            onClick = onBackClick,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(16.dp)
                                .background(
                                    color = Color.Black.copy(alpha = 0.3f),
                                    shape = CircleShape
                                )
                                .size(40.dp)
                        ) {
                            // The button is declared after the carousel in the same Box, so it
                            // draws on top at the top-left. Padding comes before the background,
                            // so the 40dp translucent circle sits 16dp in from the corner.
                            Icon(
                                imageVector = Icons.Default.CheckCircle,
                                contentDescription = "返回",
                                tint = Color.White
                            )
                        }
                    }

                    // 内容区域
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // 型号信息
                        item {
                            // An empty string is shown while the model flow holds null.
                            Text(
                                text = model?.displayName ?: "",
                                style = MaterialTheme.typography.headlineSmall,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                            )
                        }

                        // 产品选择
                        if (products.isNotEmpty()) {
                            item {
                                // A tap writes the position into selectedIndex. That recomposes
                                // the screen, which moves the highlight and switches
                                // selectedProduct, and with it the carousel images.
                                BeautifulColorSelector(
                                    products = products,
                                    selectedIndex = selectedIndex,
                                    onColorSelected = { selectedIndex = it }
                                )
                            }
                        }

                        // 底部间距
                        item {
                            // Leaves room below the last item before the list ends.
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    // 固定确认按钮
                    if (showConfirmButton && model != null && selectedProduct != null && brand != null) {
                        // This sits below the LazyColumn, which takes weight(1f), so the button
                        // stays pinned at the bottom. It appears only when all four values are
                        // present. The click handler re-reads the product at the current index.
                        // brand and model are delegated state properties and cannot be smart-cast,
                        // so the !! operators rely on the visibility check made when the button
                        // was composed.
                        Button(
                            onClick = {
                                val selectedProduct = products.getOrNull(selectedIndex)
                                selectedProduct?.let { onColorSelected(brand!!, model!!, it) }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .height(56.dp),
                            shape = RoundedCornerShape(28.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 0.dp
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // A transparent container and zero content padding let this gradient
                            // Box fill the whole button, and the button's 28dp corner shape gives
                            // it the rounded outline. The gradient runs left to right between two
                            // fixed colors.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(
                                                Color(0xFF007AFF),
                                                androidx.compose.ui.graphics.Color(
                                                    0xFF5AC8FA
                                                )
                                            )
                                        )
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // In selection mode the label offers to choose the model;
                                // otherwise it confirms a match. The callback is the same either
                                // way.
                                Text(
                                    text = if (isSelectionMode) "选择此型号" else "确认匹配",
                                    style = MaterialTheme.typography.titleMedium,
                                    color = androidx.compose.ui.graphics.Color.White,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 17.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a static model as an image pager, a name and a confirm button. onConfirm takes no
     * arguments because the caller has already bound the model.
     */
    @Composable
    fun StaticModelDetailContent(
        staticModel: AirPodsModel,
        deviceName: String,
        onBackClick: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // Remembered per staticModel, so the list is rebuilt only when the model changes. Here a
        // value of 0 leaves out the secondary or tertiary image, while singleImageRes and
        // mainImageRes are added without a check. Order: single or main, then secondary, then
        // tertiary. Example: main A, secondary 0, tertiary B gives [A, B], two pages with an
        // indicator.
        val imageList = remember(staticModel) {
            buildList {
                if (staticModel.hasSingleImage()) {
                    add(staticModel.singleImageRes())
                } else {
                    add(staticModel.mainImageRes())
                    if (staticModel.secondaryImageRes() != 0) add(staticModel.secondaryImageRes())
                }
                if (staticModel.tertiaryImageRes() != 0) add(staticModel.tertiaryImageRes())
            }
        }

        // Created once per call site, so the page position survives recompositions triggered by
        // the parent.
        val pagerState = rememberPagerState()
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // 顶部图片区域
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                ) {
                    // 图片轮播
                    HorizontalPager(
                        count = imageList.size,
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The content description names the model and a 1-based page number,
                            // so page 0 is announced as image 1. Images take 40% of the width and
                            // 60% of the height.
                            Image(
                                painter = painterResource(id = imageList[page]),
                                contentDescription = "${staticModel.displayName()} 图片 ${page + 1}",
                                modifier = Modifier
                                    .fillMaxWidth(0.4f)
                                    .fillMaxHeight(0.6f),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    // 指示器
                    if (imageList.size > 1) {
                        // Shown only for two or more images. It overlays the bottom center of the
                        // 250dp image box, because it is declared after the pager in the same Box.
                        HorizontalPagerIndicator(
                            pagerState = pagerState,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp),
                            activeColor = MaterialTheme.colorScheme.primary,
                            inactiveColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                        )
                    }

                    // 返回按钮
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(16.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.3f),
                                shape = CircleShape
                            )
                            .size(40.dp)
                    ) {
                        // The back button is declared last in the Box, so it draws above both the
                        // pager and the indicator.
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "返回",
                            tint = Color.White
                        )
                    }
                }

                // 底部内容区域
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // 设备名称
                    item {
                        // deviceName is preferred when it is non-empty; an empty string falls back
                        // to the model's own displayName().
                        Text(
                            text = deviceName.ifEmpty { staticModel.displayName() },
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                        )
                    }

                    item {
                        // Together with the 32dp spacer below, this adds 52dp of empty space under
                        // the name before the list ends.
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    item {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }

                // 选择型号按钮
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(56.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Same gradient treatment as the database screen's confirm button: a
                    // transparent container and zero padding let this Box fill the rounded button.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF007AFF),
                                        androidx.compose.ui.graphics.Color(0xFF5AC8FA)
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is fixed here, unlike the database path, where isSelectionMode
                        // chooses it.
                        Text(
                            text = "选择此型号",
                            style = MaterialTheme.typography.titleMedium,
                            color = androidx.compose.ui.graphics.Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }
    }

}
