package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Groups lists of style names and style objects. The fields are package-visible and read directly,
 * with no accessors.
 */
class DataStyleCollection
    {
        /// <summary>
        /// The m_fill image.
        /// </summary>
        ListSupport<String> FillImage;

        /// <summary>
        /// The m_gradient.
        /// </summary>
        ListSupport<String> Gradient;

        /// <summary>
        /// The m_hatch.
        /// </summary>
        ListSupport<String> Hatch;

        /// <summary>
        /// The m_marker.
        /// </summary>
        ListSupport<String> Marker;

        /// <summary>
        /// The m_opacity.
        /// </summary>
        ListSupport<String> Opacity;

        /// <summary>
        /// The m_stroke dash.
        /// </summary>
        ListSupport<String> StrokeDash;

        /// <summary>
        /// The m_boolean styles.
        /// </summary>
        ListSupport<BooleanStyle> BooleanStyles;

        /// <summary>
        /// The m_number styles.
        /// </summary>
        ListSupport<NumberStyle> NumberStyles;

        /// <summary>
        /// The m_percentage styles.
        /// </summary>
        ListSupport<PercentageStyle> PercentageStyles;

        /// <summary>
        /// The m_currency styles.
        /// </summary>
        ListSupport<CurrencyStyle> CurrencyStyles;

        /// <summary>
        /// The m_date styles.
        /// </summary>
        ListSupport<DateStyle> DateStyles;

        /// <summary>
        /// The m_time styles.
        /// </summary>
        ListSupport<TimeStyle> TimeStyles;

        /// <summary>
        /// The m_list styles.
        /// </summary>
        ListSupport<TextStyle> ListStyles;

        /// <summary>
        /// The m_default syles.
        /// </summary>
        ListSupport<String> DefaultSyles;

        /// <summary>
        /// The default page layout.
        /// </summary>
        ListSupport<String> DefaultPageLayout;

        /// <summary>
        /// The styles.
        /// </summary>
        ListSupport<String> Styles;

        /// <summary>
        /// The linear gradients.
        /// </summary>
        ListSupport<String> LinearGradients;

        /// <summary>
        /// The radial gradients.
        /// </summary>
        ListSupport<String> RadialGradients;

        /// <summary>
        /// The table template.
        /// </summary>
        ListSupport<String> TableTemplate;

        /// <summary>
        /// The bibliography configuration.
        /// </summary>
        ListSupport<String> BibiliographyConfiguration;

        /// <summary>
        /// The line numbering configuration.
        /// </summary>
        ListSupport<String> LineNumberingConfiguration;

        /// <summary>
        /// The list styles.
        /// </summary>
        ListSupport<String> ListStyles1;

        /// <summary>
        /// The notes.
        /// </summary>
        ListSupport<String> Notes;

        /// <summary>
        /// The outline styles.
        /// </summary>
        ListSupport<String> OutlineStyles;

        /// <summary>
        /// Initializes a new instance of the <see cref="DataStyleCollection"/> class.
        /// </summary>
        DataStyleCollection()
        {
            // Only the boolean, number and percentage lists are created here. Every other list
            // stays null until assigned, so readers must check for null. Each creation has its own
            // try, so a failure leaves just that list null and the others are still created.
            try {
				BooleanStyles = new ListSupport<BooleanStyle>(BooleanStyle.class);
			} catch (Exception ex){
			}
        	try {
				NumberStyles = new ListSupport<NumberStyle>(NumberStyle.class);
			} catch (Exception ex){
			}
        	try {
				PercentageStyles = new ListSupport<PercentageStyle>(PercentageStyle.class);
			} catch (Exception ex){
			}

        }

        /// <summary>
        /// Loads the styles.
        /// </summary>
        void loadStyles() throws Exception
        {
        }
    }
