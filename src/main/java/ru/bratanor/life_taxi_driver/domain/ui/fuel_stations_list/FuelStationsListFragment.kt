/*
 * Shows fuel stations as clustered markers on a Google map, with a fuel-type filter, a per-station
 * bottom sheet and navigation to a station detail screen. onCreateView reads the navigation
 * arguments. onActivityCreated builds the repository and view model and asks the map fragment for
 * its map. The map callback styles the map, wires the ClusterManager and, for the first map only,
 * requests the stations. The stations observer then dismisses the loading dialog, hands the items
 * to the view model and places the camera. The fields map, clusterManager, lastKnownLocation,
 * lastCameraPosition and dialog are shared across these callbacks, and location updates run only
 * between onResume and onPause.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.maps.android.clustering.ClusterManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceBenzuber
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceFuelUp
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentFuelStationsListBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutFuelStationsListFilterBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ColumnFuelClickListener
import ru.bratanor.life_taxi_driver.domain.adapters.FuelsListAdapter
import ru.bratanor.life_taxi_driver.domain.models.AzsMarkerItem
import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs
import ru.bratanor.life_taxi_driver.utils.distanceInKmBetweenEarthCoordinates
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.screenHeightInPx
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

class FuelStationsListFragment : Fragment() {

    lateinit var binding: FragmentFuelStationsListBinding
    lateinit var viewModel: FuelStationsListViewModel
    /**
     * Stays null until the map callback runs, and every map call goes through ?. or a null check,
     * so zoom, filter and camera actions before that point do nothing.
     */
    private var map: GoogleMap? = null
    private lateinit var args: FuelStationsListArgs
    /**
     * Rebuilt in setupMap for each new map; it becomes the map's camera-idle, marker-click and
     * info-window handler.
     */
    private var clusterManager: ClusterManager<AzsMarkerItem>? = null
    /**
     * Passed to getMapAsync in onActivityCreated. showLoadingDialog returns early when the view
     * model already holds a non-empty station list, so an already loaded screen gets no spinner.
     */
    private val callback = OnMapReadyCallback { googleMap ->

        showLoadingDialog()

        // The loading dialog is shown before this guard. Each new map delivered is styled and
        // set up, but only the first one requests stations, so the stations request runs once per
        // fragment instance.
        if (map === googleMap) return@OnMapReadyCallback
        val isFirstMap = map == null
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        map = googleMap
        map!!.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style
            )
        )
        // setupMap dereferences map with !!, so it must run after map has been assigned above.
        setupMap()

        if (isFirstMap) viewModel.getAzsStations(
            args.apiKey,
            args.service
        )
    }
    /**
     * Starts at 0 and is set to 1 by the first successful last-location lookup, so only that first
     * lookup recentres the camera; later lookups only refresh lastKnownLocation.
     */
    private var isCreated = 0
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written by the last-location lookup and by the update callback. The fuel button reads it for
     * the 100 m check, and a null value skips that check.
     */
    var lastKnownLocation: Location? = null
    /**
     * Created once in setupLastKnownLocation. While it is null, onResume does not start updates
     * and onPause has nothing to remove.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Holds the most recent loading dialog so the stations observer and the dialog's close icon
     * can dismiss it.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Saved when leaving for a station's details. When the stations observer fires again, the
     * camera returns to this target and zoom instead of falling back to the default zoom.
     */
    private var lastCameraPosition: CameraPosition? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFuelStationsListBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was opened without arguments, so this screen
        // must always be reached through its navigation action.
        args = FuelStationsListFragmentArgs.fromBundle(requireArguments()).args
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_fuels_list))
        MyTracker.trackEvent(getString(R.string.metrica_screen_fuels_list))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The icon is built first because the view model factory takes it as a parameter.
        val drawableIcon = getStationIcon()

        val retrofitServiceBenzuber = ApiServiceBenzuber.retrofitApi
        val retrofitServiceFuelUp = ApiServiceFuelUp.retrofitApi
        val retrofitService = ApiService.retrofitApi
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val application = (activity as AppCompatActivity).application
        val database = getDatabase(application)
        val repository = FuelsRepository.getRepository(retrofitServiceBenzuber, retrofitServiceFuelUp, retrofitService, database, sharedPreferences)
        // Both resets run on the repository before the view model is created, so the view model is
        // constructed on the repository's reset state.
        repository.resetAzsStructureBz()
        repository.resetOrdersHistory()
        val viewModelFactory = FuelStationsListViewModelFactory(repository, args, drawableIcon)
        // ViewModelProvider returns the view model already stored for this fragment when there is
        // one, so the factory, with its args and icon, is used only on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FuelStationsListViewModel::class.java)

        // If no SupportMapFragment is found, the callback never runs and no stations are
        // requested.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)

        // Runs here and again after the location permission is confirmed. The ?: assignment inside
        // keeps the first LocationCallback, so repeated calls do not create a second one.
        setupLastKnownLocation()

        // A retained view model can already hold a value, which LiveData delivers at once. At that
        // point map may still be null, so the camera calls in the observer do nothing.
        observeStationsListChanged()

        // Filter state
        binding.filterApplied.visibility =
            if (viewModel.fuelSelectedFuelsFilter.isEmpty()) View.GONE else View.VISIBLE

        binding.ordersListButton.setOnClickListener {
            navigateToOrdersHistory()
        }

        // Zooms in two levels around the current centre over ANIMATION_DURATION ms, for example
        // from 12 to 14. When the camera is unavailable, the click returns before animating.
        binding.zoomPlus.setOnClickListener {
            val zoom = map?.cameraPosition?.zoom
            val latLng = map?.cameraPosition?.target
            map?.animateCamera(
                if (zoom != null) CameraUpdateFactory.newLatLngZoom(
                    latLng!!,
                    zoom + 2
                ) else return@setOnClickListener, ANIMATION_DURATION, object :
                    GoogleMap.CancelableCallback {
                    override fun onFinish() {

                    }

                    override fun onCancel() {

                    }
                })
        }

        // Mirror of the zoom-in handler: for example, from 12 to 10 around the current centre.
        binding.zoomMinus.setOnClickListener {
            val zoom = map?.cameraPosition?.zoom
            val latLng = map?.cameraPosition?.target
            map?.animateCamera(
                if (zoom != null) CameraUpdateFactory.newLatLngZoom(
                    latLng!!,
                    zoom - 2
                ) else return@setOnClickListener, ANIMATION_DURATION, object :
                    GoogleMap.CancelableCallback {
                    override fun onFinish() {

                    }

                    override fun onCancel() {

                    }
                })
        }
        myLocationClick()

        // Clears the repository's station list and asks the view model to load again. The loading
        // dialog appears only if the observed value is empty or absent, because showLoadingDialog
        // returns early otherwise.
        binding.refreshButton.setOnClickListener {
            repository.resetStationsList()
            showLoadingDialog()
            viewModel.getAzsStations(
                args.apiKey,
                args.service,
                true
            )
        }

        binding.filterButton.setOnClickListener {
            // The binding is nulled when the sheet closes. The two view lists below are built from
            // it right after inflation, so they still refer to these views.
            var filterBinding: LayoutFuelStationsListFilterBinding? = LayoutFuelStationsListFilterBinding.inflate(layoutInflater, null, false)
            val dialogFilter = requireContext().let {
                MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                    customView(view = filterBinding?.root)
                    cornerRadius(15f)
                    show()
                }
            }

            dialogFilter.onDismiss {
                filterBinding = null
            }

            // Both lists follow the same order. Each container and text view is matched to a fuel
            // code through its view tag, and every lookup by tag assumes exactly one entry carries
            // that code.
            val containersList = listOf(
                filterBinding?.a80Root,
                filterBinding?.a92Root,
                filterBinding?.a92PremiumRoot,
                filterBinding?.a95Root,
                filterBinding?.d250Root,
                filterBinding?.a95PremiumRoot,
                filterBinding?.a98Root,
                filterBinding?.a98PremiumRoot,
                filterBinding?.a100Root,
                filterBinding?.a100PremiumRoot,
                filterBinding?.dieselRoot,
                filterBinding?.a195Root,
                filterBinding?.dieselPremiumRoot,
                filterBinding?.dieselPremium2Root,
                filterBinding?.dieselPremium3Root,
                filterBinding?.propaneRoot,
                filterBinding?.metanRoot
            )

            val textsList = listOf(
                filterBinding?.a80Text,
                filterBinding?.a92Text,
                filterBinding?.a92PremiumText,
                filterBinding?.a95Text,
                filterBinding?.d250Text,
                filterBinding?.a95PremiumText,
                filterBinding?.a98Text,
                filterBinding?.a98PremiumText,
                filterBinding?.a100Text,
                filterBinding?.a100PremiumText,
                filterBinding?.dieselText,
                filterBinding?.a195Text,
                filterBinding?.dieselPremiumText,
                filterBinding?.dieselPremium2Text,
                filterBinding?.dieselPremium3Text,
                filterBinding?.propaneText,
                filterBinding?.metanText
            )

            // A working copy of the selection. The view model changes only when Apply is pressed,
            // so Cancel or dismissing the sheet drops any toggles.
            val filterSelected = mutableListOf<String>()
            filterSelected.addAll(viewModel.fuelSelectedFuelsFilter)

            /**
             * Filter
             * */
            filterSelected.forEach { fuelCode ->

                val containerView = findContainerByTag(fuelCode, containersList)
                // Marks the codes that are already selected before the user makes any change.
                containerView?.background =  ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_filter_selected_bg)

                val textView = findTextViewByTag(fuelCode, textsList)
                textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_fuels_list_filter_selected))
            }

            // Each tap toggles the code's membership in filterSelected and swaps the container
            // background and text colour between the selected and normal styles.
            containersList.forEach {
                it?.setOnClickListener { container ->
                    val fuelCode = container.tag as String

                    if (filterSelected.contains(fuelCode)) {
                        filterSelected.remove(fuelCode)
                        container.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_filter_bg)

                        val textView = findTextViewByTag(fuelCode, textsList)
                        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_fuels_list_filter))
                    } else {
                        filterSelected.add(fuelCode)
                        container.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_filter_selected_bg)

                        val textView = findTextViewByTag(fuelCode, textsList)
                        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_fuels_list_filter_selected))
                    }
                }
            }

            filterBinding?.cancelButton?.setOnClickListener {
                dialogFilter.dismiss()
            }
            // Stores the new selection, then moves the camera to its own current target and zoom.
            // The cluster manager, which is the camera-idle listener, can then redraw with the new
            // filter. A null target makes setPosition return without moving.
            filterBinding?.applyButton?.setOnClickListener {
                viewModel.updateSelectedFuelsFilter(filterSelected)

                val position = map?.cameraPosition?.target
                val cameraZoom = map?.cameraPosition?.zoom
                setPosition(position, cameraZoom)

                dialogFilter.dismiss()

                binding.filterApplied.visibility =
                    if (viewModel.fuelSelectedFuelsFilter.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Returns the first list entry whose tag equals the given code. When nothing matches, indexing
     * the empty result throws IndexOutOfBoundsException.
     */
    fun findTextViewByTag(tag: String, list: List<TextView?>): TextView? {
        return list.filter { it?.tag == tag }[0]
    }

    /**
     * Same lookup as findTextViewByTag, for the container layouts.
     */
    fun findContainerByTag(tag: String, list: List<ConstraintLayout?>): ConstraintLayout? {
        return list.filter { it?.tag == tag }[0]
    }

    /**
     * Observe stations list
     * */
    private fun observeStationsListChanged() {
        // Bound to the view lifecycle, so it stops when the view is destroyed and receives the
        // current value again when a new view observes.
        viewModel.stationsListDomain.observe(
            viewLifecycleOwner,
            Observer { response ->
                response?.let {

                    // The loading dialog is dismissed for every response, success or error.
                    dialog?.dismiss()

                    // Success needs both a non-null body and HTTP code 200. Any other code shows
                    // an error dialog, and 401 selects the API key message.
                    if (response.response != null && response.code == SUCCESS_NETWORK_CALL) {
                        viewModel.readItems(response.response)

                        val cameraPos = map?.cameraPosition
                        // With no saved position, setPosition's default zoom applies, so the
                        // camera stays on its current target but jumps to zoom 10. A position
                        // saved before opening a detail screen restores both target and zoom.
                        if (lastCameraPosition == null) {
                            setPosition(cameraPos?.target)
                        } else {
                            setPosition(lastCameraPosition?.target, lastCameraPosition?.zoom)
                        }
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = getString(if (response.code == 401) R.string.f_fuels_stations_list_error_api_key else R.string.f_fuel_stations_list_error_get_stations),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }
                }
            }
        )
    }

    /**
     * Show loading dialog
     * */
    private fun showLoadingDialog() {
        // Skips the spinner once stations are loaded. This also covers later map callbacks and
        // refreshes that start while data is present.
        if (viewModel.stationsListDomain.value?.response?.isNotEmpty() == true) return
        val view = layoutInflater.inflate(R.layout.layout_fuels_list_loading, null)

        // Neither outside taps nor back close the dialog. Only the close icon does, and that icon
        // also pops this screen off the back stack.
        dialog = MaterialDialog(requireContext()).apply {
            customView(view = view)
            cornerRadius(15f)
            cancelOnTouchOutside(false)
            cancelable(false)
            show()
        }

        /**
         * Close dialog
         * */
        view.findViewById<ImageView>(R.id.close_dialog)!!.setOnClickListener {
            dialog?.dismiss()
            findNavController().popBackStack()
        }
    }

    /**
     * Draws the vector drawable into a 44×57 dp ARGB_8888 bitmap so it can serve as a marker icon.
     * If the drawable is missing, the bitmap stays blank.
     */
    private fun getStationIcon(): BitmapDescriptor {
        val height = dpToPx(requireContext(), 57.0f).toInt()
        val width = dpToPx(requireContext(), 44.0f).toInt()
        val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_fuel_stations_list_item)
        d?.setBounds(0, 0, width, height)
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bm)
        d?.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bm)
    }

    private fun setupMap() {
        // The clustering algorithm receives the screen size before the cluster manager starts
        // using it.
        viewModel.algorithm.updateViewSize(requireContext().screenWidthInPx(), requireContext().screenHeightInPx())

        clusterManager = ClusterManager(requireContext(), map)
        clusterManager?.algorithm = viewModel.algorithm
        clusterManager?.renderer = ClusterRenderer(requireContext(), map!!, clusterManager!!)
        // Camera-idle and marker-click events from the map go to the cluster manager. Info windows
        // go through its marker manager, which uses the adapter set on the marker collection.
        map?.setOnCameraIdleListener(clusterManager)
        map?.setOnMarkerClickListener(clusterManager)
        clusterManager?.markerCollection?.setInfoWindowAdapter(CustomInfoViewAdapter(layoutInflater))
        map?.setInfoWindowAdapter(clusterManager?.markerManager)

        // Permission handling runs only after the cluster setup above, so map is already non-null
        // when getLocation enables the location layer.
        checkPermissionForLocation()

        setListenersToMarkersAndClusters()
    }

    private fun checkPermissionForLocation() {
        // Below Android M, permissions are granted at install time, so location setup proceeds
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The answer arrives in onRequestPermissionsResult under ACCESS_LOCATION_CODE.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    ACCESS_LOCATION_CODE
                )

            } else {
                /**
                 * Set last known location
                 * */
                getLocation()
                setupLastKnownLocation()
            }
        } else {
            /**
             * Set last known location
             * */
            getLocation()
            setupLastKnownLocation()
        }
    }

    /**
     * Logic for clicks on markers and clusters
     * */
    private fun setListenersToMarkersAndClusters() {
        // Opens a bottom sheet with the station's name, address and fuels. Returning true marks
        // the marker click as handled, so the map's default marker behaviour does not run.
        clusterManager?.setOnClusterItemClickListener { markerItem ->
            val view = layoutInflater.inflate(R.layout.layout_fuels_stations_list_info, null)
            val dialog = requireContext().let {
                MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                    customView(view = view)
                    cornerRadius(15f)
                    show()
                }
            }

            val name = view.findViewById<TextView>(R.id.stationName)!!
            val address = view.findViewById<TextView>(R.id.address)!!
            val fuelButton = view.findViewById<ConstraintLayout>(R.id.fuelButton)!!
            val routeButton = view.findViewById<ConstraintLayout>(R.id.routeButton)!!
            val recycler = view.findViewById<RecyclerView>(R.id.availableFuelsRecycler)!!
            val availableFuelsLabel = view.findViewById<TextView>(R.id.availableFuelsLabel)!!

            name.text = markerItem.title
            address.text = markerItem.address

            /**
             * RecyclerView
             * */
            recycler.setHasFixedSize(true)
            // Fuels are laid out four per row.
            recycler.layoutManager = GridLayoutManager(view.context, 4, RecyclerView.VERTICAL, false)

            // Fuel cells here are display-only, so the click listener does nothing.
            val adapter = FuelsListAdapter(ColumnFuelClickListener { _, _ ->  })
            recycler.adapter = adapter

            // Without fuels, the fuel button is hidden and the label switches to the empty-fuels
            // text.
            fuelButton.visibility =
                if (markerItem.fuels.isEmpty()) View.GONE else View.VISIBLE

            availableFuelsLabel.text =
                if (markerItem.fuels.isEmpty()) getString(R.string.f_fuels_stations_list_available_fuels_empty_label) else getString(R.string.f_fuels_stations_list_available_fuels_label)

            adapter.submitList(markerItem.fuels)

            /**
             * Route button handler
             * */
            routeButton.setOnClickListener {
                // Opens an external map app with an ACTION_VIEW geo URI built from the marker's
                // coordinates.
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "geo: ${markerItem.markerOptions.position.latitude},${markerItem.markerOptions.position.longitude} ?q= ${markerItem.markerOptions.position.latitude},${markerItem.markerOptions.position.longitude}"
                    )
                )
                startActivity(intent)
            }
            /**
             * Fuel button handler
             * */
            fuelButton.setOnClickListener {
                /**
                 * Проверяем, находимся ли в радиусе 100м до АЗС
                 * */
                val lastKnownLocation = lastKnownLocation
                // Without a known location, the distance check is skipped and the sheet goes
                // straight to the detail screen.
                if (lastKnownLocation != null) {
                    val latLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                    val distance = distanceInKmBetweenEarthCoordinates(
                        latLng.latitude,
                        latLng.longitude,
                        markerItem.position.latitude,
                        markerItem.position.longitude
                    )
                    // The helper returns kilometres, which are multiplied by 1000 to get metres.
                    // For example, 0.25 km is 250 m, which is over 100, so the dialog is shown;
                    // 0.08 km is 80 m, so navigation happens directly.
                    if ((distance * 1_000) > 100) {
                        /**
                         * Если дистанция между пользователем и АЗС больше 100м - выводим диалоговое окно
                         * */
                        showYesNoDialog(requireContext(),
                            message = getString(R.string.f_fuel_stations_list_too_far_from_station_title),
                            yesClickListener = {
                                dialog.dismiss()
                                navigateToStationDetail(markerItem)
                            },
                            noClickListener = {},
                            onCancelDialog = {}
                        )

                    } else {
                        dialog.dismiss()
                        navigateToStationDetail(markerItem)
                    }
                } else {
                    dialog.dismiss()
                    navigateToStationDetail(markerItem)
                }
            }
            true
        }
        // Zooms two levels in, centred on the cluster, for example from 9 to 11. Both branches
        // return true so the map's default handling is skipped.
        clusterManager?.setOnClusterClickListener { cluster ->
            val cameraZoom = map?.cameraPosition?.zoom
            map?.animateCamera(
                if (cameraZoom != null) CameraUpdateFactory.newLatLngZoom(
                    cluster.position,
                    cameraZoom + 2
                ) else return@setOnClusterClickListener true, ANIMATION_DURATION, object :
                    GoogleMap.CancelableCallback {
                    override fun onFinish() {

                    }

                    override fun onCancel() {

                    }
                })
            true
        }
    }

    /**
     * Navigate to fuelstation detail
     * */
    fun navigateToStationDetail(markerItem: AzsMarkerItem) {
        // The last two values are passed by position, as the column and fuel strings serialised by
        // the marker item.
        val detailArgs = FuelStationDetailArgs(
            parkId = args.parkId,
            userId = args.userId,
            apiKey = args.apiKey,
            service = args.service,
            stationId = markerItem.stationId,
            title = markerItem.markerOptions.title ?: "",
            address = markerItem.address,
            latitude = markerItem.position.latitude.toString(),
            longitude = markerItem.position.longitude.toString(),
            name = markerItem.name,
            orderBefore = markerItem.orderBefore,
            takeBefore = markerItem.takeBefore,
            markerItem.columnsToString(),
            markerItem.fuelsToString()
        )

        // Navigation is posted 400 ms later on the main thread. The isAdded and view checks skip
        // it if the fragment left meanwhile. The action lookup skips it when the current
        // destination is no longer this list, for example when a second quick tap's post runs
        // after the first one has already navigated.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    if (!isAdded || view == null) return@postDelayed
                    val navController = findNavController()
                    val directions = FuelStationsListFragmentDirections.toFuelStationDetailFragment(
                        detailArgs
                    )
                    if (navController.currentDestination?.getAction(directions.actionId) != null) {
                        navController.navigate(directions)
                    }

                },
                400
            )

        // Saved right away, before the delayed navigation runs, so the observer can restore this
        // view when the list screen is shown again.
        lastCameraPosition = map?.cameraPosition
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, the location layer and last-location lookup are set up, and updates start
        // here only if onResume already ran. A denial, or any other request code, falls into the
        // toast branch.
        if (requestCode == ACCESS_LOCATION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation()
            setupLastKnownLocation()
            if (isResumed && locationCallback != null) startLocationUpdates()
        } else {
            Toast.makeText(
                requireContext(),
                "PERMISSIONS DENIED",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Needs either fine or coarse permission. It turns on the map's location layer, and only after
     * that does myLocationClick look up the built-in location button.
     */
    private fun getLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        map?.isMyLocationEnabled = true
        myLocationClick()
    }

    /**
     * Hides the map's built-in my-location button, found by its view tag, and forwards clicks on
     * the custom location button to it. Each call replaces the click listener. An early call from
     * onActivityCreated can find no button, so clicks do nothing until getLocation calls this
     * again after enabling the location layer.
     */
    private fun myLocationClick() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // The !! throws if the layout has no map fragment.
        val mapFragment =
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)!!

        // Получение view на кнопку "Моё местоположение".
        val googleMapCurrentView: View? = mapFragment.view?.findViewWithTag("GoogleMapMyLocationButton")
        googleMapCurrentView?.isVisible = false

        binding.locationButton.setOnClickListener {
            googleMapCurrentView?.performClick()
        }
    }

    private fun setupLastKnownLocation() {
        // A new client is obtained on every call. startLocationUpdates and stopLocationUpdates use
        // whichever client was assigned last.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // The last location can be null, for example when the device has no recent fix. In that
        // case only lastKnownLocation is cleared, and isCreated still becomes 1.
        fusedLocationClient.lastLocation.addOnSuccessListener(object :
            OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                lastKnownLocation = location
                if (isCreated == 0) {
                    val latitude = location?.latitude
                    val longitude = location?.longitude
                    if (latitude != null && longitude != null) {
                        setPosition(LatLng(latitude, longitude), DEFAULT_ZOOM_VALUE)
                    }
                    isCreated = 1
                }
            }
        })
        
        // Keeping a single instance means onPause removes the same callback object that onResume
        // registered.
        locationCallback = locationCallback ?: object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult != null) {
                    // Each delivered location overwrites the previous one, so the field ends up
                    // holding the final location in the batch.
                    for (location in locationResult.locations) {
                        lastKnownLocation = location
                    }
                }
            }
        }
    }

    private fun startLocationUpdates() {
        // Requests high-accuracy fixes every UPDATE_LOCATION_INTERVAL ms, which is 5 s.
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = UPDATE_LOCATION_INTERVAL
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // Callers check that locationCallback is non-null before calling, so the !! below relies
        // on that check.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        if (locationCallback != null) fusedLocationClient.removeLocationUpdates(locationCallback!!)
    }

    /**
     * A null zoom falls back to DEFAULT_ZOOM_VALUE. A null location does
     * nothing.
     */
    fun setPosition(location: LatLng?, zoom: Float? = DEFAULT_ZOOM_VALUE) {
        // Latitude and longitude are non-null Doubles, so these lines only return when location
        // itself is null.
        location?.latitude ?: return
        location.longitude ?: return

        // Only an explicit null zoom reaches this branch; omitting the argument already gives
        // DEFAULT_ZOOM_VALUE.
        if (zoom == null) {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), DEFAULT_ZOOM_VALUE
                )
            )
        } else {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), zoom
                )
            )
        }
    }

    /**
     * Updates resume only after setupLastKnownLocation has created the callback, which requires
     * the location permission.
     */
    override fun onResume() {
        super.onResume()
        if (locationCallback != null) {
            startLocationUpdates()
        }
    }

    /**
     * Stopping in onPause pairs with onResume, so no GPS updates are delivered while the screen is
     * not in front.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    /**
     * (Fake method)
     * */
    private fun navigateToOrdersHistory() {
         
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches for the location permission
         * request.
         */
        const val ACCESS_LOCATION_CODE = 1
        const val UPDATE_LOCATION_INTERVAL: Long = 5000
        /**
         * Zoom used for the first centring on the user and whenever no zoom is given; the zoom
         * buttons and cluster taps step by 2 from the current value.
         */
        const val DEFAULT_ZOOM_VALUE = 10f
        const val ANIMATION_DURATION = 300
        const val SUCCESS_NETWORK_CALL = 200
    }
}
