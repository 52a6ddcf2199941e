/*
 * Service-level component that keeps only the app-wide component and implements the two service
 * entry-point interfaces without declaring methods of its own.
 */
package di;

import com.talnofen.vanillapp.service.CreateStoryServiceEntryPoint;
import com.talnofen.vanillapp.service.MessagingServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceCImpl implements CreateStoryServiceEntryPoint, MessagingServiceEntryPoint, ServiceComponent, GeneratedComponent {


    public final AppComponent appComponent;

    public ServiceCImpl(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

}
