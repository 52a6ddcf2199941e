package viewmodel;

/**
 * Entry point of the view model component; HiltViewModelFactory reads its view model providers.
 */
public interface ViewModelMapEntryPoint {
}
