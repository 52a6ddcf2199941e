package component;

/**
 * Builder of the view model component; HiltViewModelFactory fills it per created view model.
 */
public interface ViewModelBuilder {
}
